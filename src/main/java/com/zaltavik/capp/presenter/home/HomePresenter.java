/*
 * Drives the home screen through DataManager requests and one RxBus subscription. The constructor
 * subscribes to bus events of type 2008 and forwards their string to refreshData. getIndexData,
 * getIndexRecommend and getUnreadMessageCount each run one request through the scheduler and
 * result transformers and hand the unwrapped body to the matching view method. Every subscription
 * goes through addSubscribe.
 */
package com.zaltavik.capp.presenter.home;

import android.text.TextUtils;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.home.HomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.CouponGoodsRequestBean;
import com.zaltavik.capp.model.bean.response.HomeRecommendResponseBean;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public HomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // The bus subscription starts as soon as the presenter is built, before any view call.
        // onNext reads the mView field each time it runs, so it sees the view attached later.
        registerEvent();
    }

    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Only events of type 2008 reach the subscriber.
                        return sendEvent.getType() == 2008;
                    }
                }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Repeats the filter's type test, then skips the call while no view is
                        // attached.
                        if (sendEvent.getType() == 2008) if (mView != null) {
                            mView.refreshData(sendEvent.getString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the bus subscription, so a fresh one is made, and each
                        // retry adds another disposable through addSubscribe.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);
    }


    @Override
    public void getIndexData() {
        // Shows the index data only while a view is attached; on error only the CommonSubscriber
        // handling runs.
        addSubscribe(mDataManager.getIndexData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<IndexResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<IndexResponseBean> o) {
                        if (mView != null) {
                            // The view gets whatever getIncludeNull returns from the wrapped body.
                            mView.showIndexData(o.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getIndexRecommend(int page, int listType, String listId) {
        CouponGoodsRequestBean couponGoodsRequestBean = new CouponGoodsRequestBean();
        couponGoodsRequestBean.setPage(page);
        // The server's good_type is one above listType and sent as text, e.g. listType 0 gives "1"
        // and listType 2 gives "3".
        couponGoodsRequestBean.setGood_type(listType + 1 + "");
        // A null or empty listId leaves list_id unset in the request.
        if (!TextUtils.isEmpty(listId)) {
            couponGoodsRequestBean.setList_id(listId);
        }

        addSubscribe(mDataManager.getNewIndexRecommend(couponGoodsRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<HomeRecommendResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<HomeRecommendResponseBean> o) {
                        if (mView != null) {
                            mView.showIndexRecommendSuccess(o.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike the other requests here, a failure also calls
                        // showIndexRecommendError on the view.
                        if (mView != null) {
                            mView.showIndexRecommendError();
                        }
                    }
                }));
    }


    @Override
    public void getUnreadMessageCount() {
        // Fetches the unread message count and passes the body to showUnreadMessageCount; errors
        // get only the default handling.
        addSubscribe(mDataManager.getUnreadMessageCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> o) {
                        if (mView != null) {
                            mView.showUnreadMessageCount(o.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


}
