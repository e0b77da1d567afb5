/*
 * Backs a shopping-activity screen. It loads the activity header, pages its goods by page, aid,
 * bid and keyword, fetches a random red-envelope good to share, records a red-envelope share and
 * updates member base info. Each method builds one DataManager call, runs it through the shared
 * RxUtil transformers and passes the Optional result, or in some cases an error callback, to the
 * attached view after checking mView for null. The constructor also subscribes to RxBus SendEvent
 * items of type 2008 and subscribes again after an error, but it takes no action on the events it
 * receives.
 */
package com.zaltavik.capp.presenter.taobao;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.GoShoppingContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class GoShoppingPresenter extends RxPresenter<GoShoppingContract.View> implements GoShoppingContract.Presenter {

    /**
     * This is the only data source used here; it is set once in the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public GoShoppingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
        // The subscription is made during construction, so it exists before any view or data call
        // and stays for the life of the presenter.
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Lets through only SendEvent items whose type equals 2008.
                        return sendEvent.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    // Events that pass the filter are consumed with no effect, so a type-2008
                    // event changes nothing on this screen.
                    @Override
                    public void onNext(SendEvent sendEvent) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error terminates the Flowable, so registering again keeps the
                        // presenter subscribed to the bus.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getTbkActivityShopping(boolean isChange) {
        addSubscribe(mDataManager.getTbkActivityShopping()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ShoppingIndexResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<ShoppingIndexResponBean> optional) {
                        if (mView != null) {
                            mView.showTbkActivityShopping(optional.getIncludeNull(), isChange);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // A failed header load is reported to the view after the default
                            // handling, unlike the red-envelope calls below.
                            mView.showTbkActivityShoppingError();
                        }
                    }
                }));
    }

    @Override
    public void getTbkActivityShoppingGoodList(int page, String aid, String bid, String keyword) {
        // An empty or null keyword ends the call with an error callback and sends no request. The
        // guard also requires a view: if mView is null, execution falls through and the request
        // goes out with the empty key.
        if (TextUtils.isEmpty(keyword) && mView != null) {
            mView.showTbkActivityShoppingGoodListError();
            return;
        }

        // Unlike the flash-sale list, this request also carries bid, and all four values are set
        // unchecked apart from the keyword test above.
        TaoKeGoodsListRequestBean goodsListRequestBean = new TaoKeGoodsListRequestBean();
        goodsListRequestBean.setPage(page);
        goodsListRequestBean.setAid(aid);
        goodsListRequestBean.setBid(bid);
        goodsListRequestBean.setKey(keyword);
        addSubscribe(mDataManager.getTbkActivityShoppingGoodList(goodsListRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<CouponGoodsResponseDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<CouponGoodsResponseDetailsBean>> flashGoodsResponBeans) {
                        if (mView != null) {
                            mView.showTbkActivityShoppingGoodListSuccess(flashGoodsResponBeans.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // Paging failures reach the view through the same error method that
                            // the empty-keyword guard uses, so the view handles both cases in one
                            // place.
                            mView.showTbkActivityShoppingGoodListError();
                        }
                    }
                }));
    }

    @Override
    public void getShareRandRedRnvelopeGood() {
        // Returns a single RedRnvelopeGoodsResponseDetailsBean, not a list. A failure gets only
        // the default subscriber handling and no view callback.
        addSubscribe(mDataManager.getShareRandRedRnvelopeGood()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RedRnvelopeGoodsResponseDetailsBean>>(mView) {
                    @Override
                    public void onNext(Optional<RedRnvelopeGoodsResponseDetailsBean> optional) {
                        if (mView != null) {
                            mView.showShareRandRedRnvelopeGood(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void shareRedEnvelope() {
        // Takes no arguments. The view receives the NewBaseResponse through getIncludeNull, so,
        // unlike setMemberbase, it can inspect the response body.
        addSubscribe(mDataManager.shareRedEnvelope()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showShareRedEnvelope(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void setMemberbase(MemberbaseRequestBean memberbaseRequestBean) {
        // The caller's bean is sent unchanged. On success the view is told only
        // setMemberbaseSuccess, and the response content is not passed on.
        addSubscribe(mDataManager.setMemberbase(memberbaseRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            mView.setMemberbaseSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed update calls no view method; only CommonSubscriber's own error
                        // handling runs.
                        super.onError(e);
                    }
                }));
    }
}
