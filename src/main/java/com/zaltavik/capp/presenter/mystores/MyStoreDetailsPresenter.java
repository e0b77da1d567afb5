/*
 * Loads one store's details and pages through its fund list, passing each result to the attached
 * view. Every public method fills a MyStoreRequestBean, sends it through DataManager and applies
 * RxUtil's scheduler helper and handleNewResultCannull. It then registers the resulting
 * CommonSubscriber with addSubscribe. The two fund list methods call the same DataManager endpoint
 * with identical callbacks and differ only in whether a store id is put on the request. Apart from
 * the injected DataManager, no state is kept between calls.
 */
package com.zaltavik.capp.presenter.mystores;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mystores.MyStoreDetailsContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MyStoreRequestBean;
import com.zaltavik.capp.model.bean.response.MyStoreDetailsBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class MyStoreDetailsPresenter extends RxPresenter<MyStoreDetailsContract.View> implements MyStoreDetailsContract.Presenter{

    /**
     * Shared by all three requests; assigned once in the constructor.
     */
    private DataManager mDataManager;

    @Inject
    public MyStoreDetailsPresenter(DataManager dataManager) {this.mDataManager = dataManager;}

    @Override
    public void attachView(MyStoreDetailsContract.View view) {
        // Adds no behaviour of its own; attaching is left entirely to RxPresenter.
        super.attachView(view);
    }

    @Override
    public void getStoreInfo(String store_id) {
        MyStoreRequestBean requestBean = new MyStoreRequestBean();
        requestBean.setStore_id(store_id);
        addSubscribe(
                mDataManager.getStoreInfo(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<MyStoreDetailsBean>>(mView) {
                            @Override
                            public void onNext(Optional<MyStoreDetailsBean> optional) {
                                // If mView is null when the response lands, calling it would throw
                                // a NullPointerException, so the update is skipped.
                                if (mView != null){
                                    mView.showStoreInfo(optional.getIncludeNull());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // A failed detail request gets only the base handling; unlike the
                                // fund list calls, no error method on the view is called.
                                super.onError(t);
                            }
                        })
        );
    }

    @Override
    public void getClaimStoreFundList(int page, String store_id, String end_at) {
        MyStoreRequestBean requestBean = new MyStoreRequestBean();
        requestBean.setPage(page);
        requestBean.setEnd_at(StringUtil.getNoNullString(end_at));
        // Unlike getStoreInfo, which uses store_id, this request carries the store id in
        // r_store_id.
        requestBean.setR_store_id(store_id);
        addSubscribe(
                mDataManager.getClaimStoreFundList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<RedBeanDetailsResponBean> optional) {
                                if (mView !=null){
                                    mView.showClaimStoreFundListSuccess((optional.getIncludeNull()));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The base handling runs first; the view's list-error callback
                                // follows only if a view is still attached.
                                super.onError(t);
                                if (mView != null) {
                                    mView.showClaimStoreFundListError();
                                }
                            }
                        })
        );
    }

    @Override
    public void getClaimStoreFundListWithout(int page, String end_at) {
        // Same endpoint as getClaimStoreFundList, but no r_store_id is set, so the request carries
        // only page and end_at.
        MyStoreRequestBean requestBean = new MyStoreRequestBean();
        requestBean.setPage(page);
        requestBean.setEnd_at(StringUtil.getNoNullString(end_at));
        addSubscribe(
                mDataManager.getClaimStoreFundList(requestBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleNewResultCannull())
                        .subscribeWith(new CommonSubscriber<Optional<RedBeanDetailsResponBean>>(mView) {
                            @Override
                            public void onNext(Optional<RedBeanDetailsResponBean> optional) {
                                if (mView !=null){
                                    // Success and failure go to the same view methods as
                                    // getClaimStoreFundList, so the view cannot tell which of the
                                    // two variants produced the data.
                                    mView.showClaimStoreFundListSuccess((optional.getIncludeNull()));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                if (mView != null) {
                                    mView.showClaimStoreFundListError();
                                }
                            }
                        })
        );
    }
}
