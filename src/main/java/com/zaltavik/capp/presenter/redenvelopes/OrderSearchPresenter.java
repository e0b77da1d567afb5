/*
 * Searches orders and acts on single orders for the order-search view. getRedOrderList picks one
 * of two DataManager calls based on type and sends the query text to it. ptitakeDelivery,
 * orderDelete and orderThirdDelete each send an order id and report only success back to the view.
 * Every request goes through the shared scheduler and result transformers and is registered
 * through addSubscribe. The calls share only mDataManager and mView and need no particular order.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.OrderSearchContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.request.GroupOrderListRequestBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class OrderSearchPresenter extends RxPresenter<OrderSearchContract.View> implements OrderSearchContract.Presenter {

    /**
     * Injected once; every request below goes through it.
     */
    private DataManager mDataManager;

    @Inject
    public OrderSearchPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;

    }

    /**
     * 订单搜索：type 为 3 时查红包订单，否则查第三方订单
     */
    @Override
    public void getRedOrderList(int page, int type, String str) {
        // Only type 3 takes the getOrderlist path. Any other value, including 0 or a negative
        // number, goes to the getTbkOrderList path and is sent as good_type. Example: type 1
        // becomes good_type "1", with order_status "all" and order_type "me".
        if (type == 3) {
            GroupOrderListRequestBean requestBean = new GroupOrderListRequestBean();
            requestBean.setPage(page);
            // This path filters with status "0" and sets no order_type or good_type, unlike the
            // else branch.
            requestBean.setOrder_status("0");
            requestBean.setQ(str);

            // The two branches return different bean types and call different view methods. A view
            // must therefore handle showRedOrderList and showTbkOrderList, along with both error
            // callbacks.
            addSubscribe(mDataManager.getOrderlist(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<RedEnvelopessOrderListResponBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopessOrderListResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<RedEnvelopessOrderListResponBean>> optional) {
                            if (mView != null) {
                                mView.showRedOrderList(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showRedOrderListError();
                            }
                        }
                    }));
        } else {
            GroupOrderListRequestBean requestBean = new GroupOrderListRequestBean();
            requestBean.setPage(page);
            requestBean.setOrder_status("all");
            requestBean.setOrder_type("me");
            // Concatenating with an empty string turns the int into its decimal text.
            requestBean.setGood_type(type + "");
            requestBean.setQ(str);

            addSubscribe(mDataManager.getTbkOrderList(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.<List<TbkOrderListResponBean>>handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<List<TbkOrderListResponBean>>>(mView) {
                        @Override
                        public void onNext(Optional<List<TbkOrderListResponBean>> optional) {
                            if (mView != null) {
                                mView.showTbkOrderList(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mView != null) {
                                mView.showTbkOrderListError();
                            }
                        }
                    }));
        }
    }

    /**
     * Confirms receipt for orderId. The response body is not read; the view is only told that the
     * call succeeded.
     */
    @Override
    public void ptitakeDelivery(String orderId) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(orderId);
        addSubscribe(mDataManager.orderReceive(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.ptitakeDelivery();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leads to no view callback; only CommonSubscriber's shared
                        // handling runs.
                        super.onError(e);
                    }
                }));
    }

    /**
     * Sends only order_id through orderDelete. On success the view gets the same
     * showOrderDeleteSuccess as the third-party delete, so the callback alone does not tell the
     * two apart.
     */
    @Override
    public void orderDelete(String orderId) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(orderId);
        addSubscribe(mDataManager.orderDelete(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showOrderDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 删除第三方红包订单
     */
    @Override
    public void orderThirdDelete(String orderId, String goodType) {
        // Works like orderDelete, but also sends goodType as given and goes through
        // deleteThirdOrder instead.
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(orderId);
        requestBean.setGood_type(goodType);
        addSubscribe(mDataManager.deleteThirdOrder(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showOrderDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other single-order actions, a failure reaches only
                        // CommonSubscriber's handling.
                        super.onError(e);
                    }
                }));
    }

}
