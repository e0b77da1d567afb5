/*
 * Drives a flash-sale screen: it loads the sale's header info, pages through sale goods by page,
 * aid and keyword, and turns on a sale reminder. Each data method builds one DataManager call,
 * runs it through the shared RxUtil transformers and passes the Optional result to the attached
 * view. Every subscriber checks mView for null first, so a result that arrives while no view is
 * attached is dropped instead of throwing. At construction the presenter also listens on the
 * app-wide RxBus for SendEvent items of type 2008 and forwards their string to the view's
 * refreshData.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.FlashSaleContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.FlsahSaleIndexResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class FlashSalePresenter extends RxPresenter<FlashSaleContract.View> implements FlashSaleContract.Presenter {


    /**
     * The source of every network call here; it is assigned only in the constructor and never
     * changed afterwards.
     */
    private DataManager mDataManager;

    @Inject
    public FlashSalePresenter(DataManager dataManager) {
        mDataManager = dataManager;
        // The bus listener is started from the constructor, so it is active as soon as the
        // presenter exists, before any data method is called.
        registerEvent();
    }

    private void registerEvent() {
        // toFlowable admits only SendEvent items, and the filter then keeps those whose type is
        // exactly 2008; an event of type 2007, for example, never reaches onNext.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 2008;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if (sendEvent.getType() == 2008) {
                            if (mView != null) {
                                // Passes the event's string payload to the view so it can reload
                                // its content with that value.
                                mView.refreshData(sendEvent.getString());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends this Flowable for good, so registerEvent subscribes again
                        // to keep receiving bus events; the new subscription is also registered
                        // through addSubscribe.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getFlashInfo() {
        // Fetches the sale's index data with no arguments and gives showFlashInfo whatever
        // getIncludeNull returns from the Optional.
        addSubscribe(mDataManager.getFlashInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<FlsahSaleIndexResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<FlsahSaleIndexResponBean> flsahSaleIndexResponBeanOptional) {
                        if (mView != null) {
                            mView.showFlashInfo(flsahSaleIndexResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the CommonSubscriber default handling runs here; the view gets no
                        // error callback of its own for the header data.
                        super.onError(e);
                    }
                }));
    }


    @Override
    public void getFlashGoodList(int page, String aid, String keyword) {
        // The page, aid and keyword are copied into the request bean unchecked, so null or empty
        // values go to DataManager exactly as the caller gave them.
        TaoKeGoodsListRequestBean requestBean = new TaoKeGoodsListRequestBean();
        requestBean.setPage(page);
        requestBean.setAid(aid);
        requestBean.setKey(keyword);
        addSubscribe(mDataManager.getFlashGoodList(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<CouponGoodsResponseDetailsBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<CouponGoodsResponseDetailsBean>> flashGoodsResponBeans) {
                        if (mView != null) {
                            mView.showFlashGoodListSuccess(flashGoodsResponBeans.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // After the shared error handling, the view is told the page failed,
                            // which lets the list screen end its loading or paging state.
                            mView.showFlashGoodListError();
                        }
                    }
                }));
    }

    @Override
    public void openFlashRemind(TaoKeGoodsListRequestBean flashGoodsResponBean) {
        // The caller's bean is sent as is, and the response body is never read: any onNext counts
        // as success and triggers openFlashRemindSuccess.
        addSubscribe(mDataManager.openFlashRemind(flashGoodsResponBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> responseOptional) {
                        if (mView != null) {
                            mView.openFlashRemindSuccess();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed reminder request is left to the default subscriber handling;
                        // the view gets no failure callback.
                        super.onError(e);
                    }
                }));
    }
}
