/*
 * Fetches the details of one Huafei order for its view. getOrderInfo wraps the order id in a
 * BaseRequest, asks DataManager for the order, passes the result through the two RxUtil
 * transformers and hands the unwrapped bean to showOrderInfo. The subscription goes to
 * addSubscribe, so the RxPresenter base holds it, and errors reach only CommonSubscriber's own
 * handling.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.thirdservices.HuafeiOrderDetailsContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class HuafeiOrderDetailsPresenter extends RxPresenter<HuafeiOrderDetailsContract.View>
        implements HuafeiOrderDetailsContract.Presenter {

    /**
     * Set once by the injected constructor and used for every request.
     */
    private DataManager mDataManager;

    @Inject
    public HuafeiOrderDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getOrderInfo(String orderId) {
        BaseRequest request = new BaseRequest();
        request.setOrder_id(orderId);
        addSubscribe(mDataManager.getHuafeiOrderInfo(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ThirdServicesOrderListResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<ThirdServicesOrderListResponBean> optional) {
                        // The view can be null by the time the response arrives, and in that case
                        // the result is dropped.
                        if (mView!=null){
                            mView.showOrderInfo(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }
}
