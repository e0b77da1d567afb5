/*
 * Loads paged third-service order lists and a tip text for its view, choosing endpoints by the
 * type argument: 2 selects the oil calls, and any other value selects the Huafei or general ones.
 * Attaching a view also subscribes to SendEvent on the RxBus, so an event of type 2019 makes the
 * view refresh its content. The list calls report failure through showThirdServicesOrderListError,
 * while tip failures only reach CommonSubscriber. All subscriptions go through addSubscribe on the
 * RxPresenter base.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.thirdservices.ThirdServicesOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GroupOrderListRequestBean;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class ThirdServicesOrderListPresenter extends RxPresenter<ThirdServicesOrderListContract.View>
        implements ThirdServicesOrderListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ThirdServicesOrderListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(ThirdServicesOrderListContract.View view) {
        // The base call comes first so mView is set before registerEvent hands it to the new
        // subscriber.
        super.attachView(view);
        registerEvent();
    }

    /**
     * Subscribes to SendEvent objects on the default RxBus. attachView calls this each time a view
     * attaches, and each call adds one more subscription.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType()==2019;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if (sendEvent.getType()==2019){
                            if (mView!=null){
                                mView.refreshContent();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A Flowable delivers nothing after onError, so subscribing again is what
                        // keeps later refresh events arriving.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getThirdServicesOrderList(int type, int page, int state, String token) {
        // Type 2 takes the oil list endpoint, and every other type, including 0 or negative
        // values, takes the Huafei list endpoint.
        if (type==2){
            GroupOrderListRequestBean request = new GroupOrderListRequestBean();
            request.setPage(page);
            // The oil endpoint gets the state as a plain decimal string, so for example state 3
            // becomes "3", whereas the Huafei branch maps it through getState.
            request.setType(state + "");
            addSubscribe(mDataManager.getMyOilOrderList(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<ThirdServicesOrderListResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<ThirdServicesOrderListResponBean>> optional) {
                            if (mView!=null){
                                // The same view method serves both branches, so the view cannot
                                // tell from the call which endpoint answered.
                                mView.showThirdServicesOrderList(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Failure is reported to the view after the base handling runs, in
                            // both branches.
                            if (mView!=null){
                                mView.showThirdServicesOrderListError();
                            }
                        }
                    }));
        }else {
            GroupOrderListRequestBean request = new GroupOrderListRequestBean();
            request.setPage(page);
            // For example, state 2 is sent as "d_settle", and state 5 as an empty string.
            request.setType(getState(state));
            addSubscribe(mDataManager.getHuafeiOrderList(request)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<ThirdServicesOrderListResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<ThirdServicesOrderListResponBean>> optional) {
                            if (mView!=null){
                                mView.showThirdServicesOrderList(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mView!=null){
                                mView.showThirdServicesOrderListError();
                            }
                        }
                    }));
        }

    }

    @Override
    public void getTip(int type) {
        // Type 2 asks getOilHint, every other type asks the general getTip endpoint, and both feed
        // showTip.
        if (type==2) {//加油
            addSubscribe(mDataManager.getOilHint()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                        @Override
                        public void onNext(Optional<NewBaseResponse> optional) {
                            if (mView != null) {
                                mView.showTip(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Unlike the list calls, tip failures trigger no view callback.
                            super.onError(t);
                        }
                    }));
        } else {
            addSubscribe(mDataManager.getTip()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                        @Override
                        public void onNext(Optional<NewBaseResponse> optional) {
                            if (mView != null) {
                                mView.showTip(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    }));
        }

    }

    /**
     * Maps the numeric state to the Huafei list filter: 1 gives "all", 2 gives "d_settle", 3 gives
     * "y_settle", and any other number, such as 0 or 4, gives an empty string. It is public, so
     * callers outside the presenter can build the same value.
     */
    public String getState(int state){
        if (state==1){
            return "all";
        }else if (state==2){
            return "d_settle";
        }else if (state==3){
            return "y_settle";
        }else {
            return "";
        }
    }
}
