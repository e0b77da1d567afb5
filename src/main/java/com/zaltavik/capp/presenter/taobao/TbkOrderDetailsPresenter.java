/*
 * Backs the order-details screen with three DataManager calls: loading an order's details,
 * confirming receipt, and deleting an order. Each method builds its request bean from the caller's
 * order id, runs the stream through the RxUtil transformers, and reports the outcome to
 * TbkOrderDetailsContract.View when mView is non-null. In every method, failures stop at
 * CommonSubscriber's default handling, and the view gets no error callback.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.TbkOrderDetailsContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TbkOrderDetailsPresenter extends RxPresenter<TbkOrderDetailsContract.View> implements TbkOrderDetailsContract.Presenter{


    private DataManager mDataManager;

    @Inject
    public TbkOrderDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * orderId and goodType go into one BaseRequest as order_id and good_type, and the
     * TbkOrderListResponBean is unwrapped from its Optional and passed to showTbkOrderInfo.
     */
    @Override
    public void getTbkOrderInfo(String orderId, String goodType) {
        BaseRequest requestBean = new BaseRequest();
        requestBean.setOrder_id(orderId);
        requestBean.setGood_type(goodType);
        Disposable disposable = mDataManager.getTbkOrderInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<TbkOrderListResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<TbkOrderListResponBean> responBeanOptional) {
                        if (mView != null) {
                            mView.showTbkOrderInfo(responBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Confirms receipt through DataManager.orderReceive. The NewBaseResponse payload is not read:
     * success only signals the view through the argument-less ptitakeDelivery.
     */
    @Override
    public void ptitakeDelivery(String orderId) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(orderId);
        Disposable disposable = mDataManager.orderReceive(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> responBeanOptional) {
                        if (mView != null) {
                            mView.ptitakeDelivery();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * Deletes an order using the same ConfirmReceiveRequestBean shape as ptitakeDelivery but the
     * orderDelete endpoint, and signals success through showOrderDeleteSuccess without passing the
     * response on.
     */
    @Override
    public void orderDelete(String orderId) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(orderId);
        Disposable disposable = mDataManager.orderDelete(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> responBeanOptional) {
                        if (mView != null) {
                            mView.showOrderDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

        addSubscribe(disposable);
    }
}
