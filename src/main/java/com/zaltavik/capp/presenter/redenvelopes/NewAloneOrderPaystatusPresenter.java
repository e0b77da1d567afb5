/*
 * Fetches three independent pieces of data for one view: recommended goods for an order, the
 * order's details, and a banner list. Each method builds its request, passes the DataManager call
 * through the shared scheduler and result transformers, and registers the subscription with
 * addSubscribe. The three calls share nothing beyond mDataManager and mView and need no order
 * among them. Each one reports success and failure through its own pair of view callbacks.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.NewAloneOrderPaystatusContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.GoodCategorySortRequestBean;
import com.zaltavik.capp.model.bean.request.GroupDetailRequestBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class NewAloneOrderPaystatusPresenter extends RxPresenter<NewAloneOrderPaystatusContract.View>
        implements NewAloneOrderPaystatusContract.Presenter {
    /**
     * Injected once through the constructor. It is the only data source for all three requests.
     */
    private DataManager mDataManager;

    @Inject
    public NewAloneOrderPaystatusPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Asks getRedRecommend for one page of goods. The request carries only page and order_id; no
     * category field is set.
     */
    @Override
    public void getGoodByCategoryId(int page, String orderId) {
        GoodCategorySortRequestBean requestBean = new GoodCategorySortRequestBean();
        requestBean.setPage(page);
        requestBean.setOrder_id(orderId);
        addSubscribe(mDataManager.getRedRecommend(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<RedEnvelopesGoodsDetailsBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopesGoodsDetailsBean>>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopesGoodsDetailsBean>> optional) {
                        if (mView != null) {
                            // The presenter keeps no list, so any merging of successive pages is
                            // left to the view.
                            mView.showGoodByCategoryId(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shared handling in CommonSubscriber runs first; then the view is told
                        // that the goods request failed.
                        super.onError(e);
                        if (mView != null) {
                            mView.showGoodByCategoryIdError();
                        }
                    }
                }));
    }

    /**
     * Loads the details for orderId through a GroupDetailRequestBean that carries nothing else.
     */
    @Override
    public void getOrderDetail(String orderId) {
        GroupDetailRequestBean requestBean = new GroupDetailRequestBean();
        requestBean.setOrder_id(orderId);
        addSubscribe(mDataManager.getOrderDetail(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<PintuanOrderDetailsResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<PintuanOrderDetailsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<PintuanOrderDetailsResponBean> optional) {
                        if (mView != null) {
                            mView.showOrderDetail(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets a separate error callback, so the goods and
                        // banner results are unaffected.
                        super.onError(e);
                        if (mView != null) {
                            mView.showOrderDetailError();
                        }
                    }
                }));
    }

    /**
     * The request takes no parameters, so the banner list returned does not depend on the order
     * being shown.
     */
    @Override
    public void getRedOrderBanner() {
        addSubscribe(mDataManager.getRedOrderBanner()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<IndexRotation>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<IndexRotation>>>(mView) {
                    @Override
                    public void onNext(Optional<List<IndexRotation>> optional) {
                        if (mView != null) {
                            mView.showRedOrderBanner(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showRedOrderBannerError();
                        }
                    }
                }));
    }
}
