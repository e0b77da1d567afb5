/*
 * Drives the store home screen. It loads the claimed store list, loads candidate stores for a
 * reset, submits a switch from one store to another and reloads the screen when a matching bus
 * event arrives. Attaching a view subscribes to SendEvent on the RxBus, and events of type 2020
 * lead to the view's refreshData. Each request method follows the same path: a DataManager call,
 * RxUtil's scheduler helper and handleNewResultCannull, then a CommonSubscriber that forwards to
 * the view when one is attached. The bus subscription restarts itself after an error.
 */
package com.zaltavik.capp.presenter.mystores;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mystores.MyStoresHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MyStoreRequestBean;
import com.zaltavik.capp.model.bean.response.MyStoreBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class MyStoresHomePresenter extends RxPresenter<MyStoresHomeContract.View> implements MyStoresHomeContract.Presenter{

    /**
     * Shared by all request methods; assigned once in the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public MyStoresHomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(MyStoresHomeContract.View view) {
        super.attachView(view);
        // Runs after the base attach, so the subscriber built inside receives mView as it stands
        // once attached; each attach adds a further bus subscription through addSubscribe.
        registerEvent();
    }

    private void registerEvent(){
        // Every SendEvent posted to the default bus enters this chain; only events kept by the
        // filter below reach onNext.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // event type that asks the store list to refresh
                        return sendEvent.getType() == 2020;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // A bus event can arrive while no view is attached, so refreshData is only
                        // called on a non-null mView.
                        if (mView != null){
                            mView.refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An Rx stream ends after onError, so without subscribing again no later
                        // refresh events would arrive; the new subscription is added next to the
                        // terminated one.
                        registerEvent();
                    }
                })
        );
    }

    @Override
    public void getClaimStoreList() {
        // Needs no request bean; the claimed store list is fetched without parameters.
        addSubscribe(
                mDataManager.getClaimStoreList()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<MyStoreBean>>(mView) {
                            @Override
                            public void onNext(Optional<MyStoreBean> optional) {
                                if (mView != null) {
                                    mView.showClaimStoreList(optional.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    // 获取门店列表
                                    mView.showClaimStoreListError();
                                }
                            }
                        })
        );
    }

    @Override
    public void getResetStoreList(String store_id) {
        MyStoreRequestBean requestBean = new MyStoreRequestBean();
        // The current store goes in r_store_id, and the response is a list of MyStoreBean rather
        // than a single bean.
        requestBean.setR_store_id(store_id);
        addSubscribe(
                mDataManager.getResetStoreList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<List<MyStoreBean>>>(mView) {
                            @Override
                            public void onNext(Optional<List<MyStoreBean>> optional) {
                                if (mView != null) {
                                    mView.showResetStoreList(optional.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // Only runs while a view is attached; the base handling above runs
                                // in either case.
                                if (mView != null) {
                                    mView.showResetStoreLisError();
                                }
                            }
                        })
        );
    }

    @Override
    public void resetSelectStore(String store_id, String new_store_id) {
        MyStoreRequestBean requestBean = new MyStoreRequestBean();
        requestBean.setR_store_id(store_id);
        // The current id goes in r_store_id, as in getResetStoreList, and the chosen one in
        // new_store_id.
        requestBean.setNew_store_id(new_store_id);
        addSubscribe(
                mDataManager.resetSelectStore(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                            @Override
                            public void onNext(Optional<NewBaseResponse> optional) {
                                if (mView != null) {
                                    // The response body is not read; any onNext counts as a
                                    // successful reset.
                                    mView.resetSelectStoreSuccess();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed reset gets only the base handling; the view has no
                                // failure callback here.
                                super.onError(t);
                            }
                        })
        );
    }
}
