/*
 * Backs a red-envelope order list screen: paging, confirm-receipt, share, payment-info,
 * payment-success, delete and cancel requests. Each request is sent through DataManager, passed
 * through RxUtil's scheduling and unwrapping transformers, and delivered to the view after a null
 * check on mView. Bus listening starts only in attachView, not in the constructor. It handles two
 * SendEvent types: 1005 asks the view to refresh and 1003 passes a PayReslut to it. All
 * subscriptions are added with addSubscribe, so the RxPresenter base owns their lifetime.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.request.GroupOrderListRequestBean;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class RedEnvelopessOrderListPresenter extends RxPresenter<RedEnvelopessOrderListContract.View> implements RedEnvelopessOrderListContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request method.
     */
    private DataManager mDataManager;

    @Inject
    public RedEnvelopessOrderListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;

    }

    /**
     * super.attachView must run first, so that mView is already set when registerEvent passes it
     * to CommonSubscriber. Each call adds another bus subscription.
     */
    @Override
    public void attachView(RedEnvelopessOrderListContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Subscribes to the bus with the two accepted types and schedules delivery through
     * rxSchedulerHelper.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent pointEvent) throws Exception {
                        // Both accepted types reach one onNext, which branches on the type again.
                        return pointEvent.getType() == 1005 || pointEvent.getType() == 1003;
                    }
                }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Type 1005 only triggers a refresh and reads no payload.
                        if (sendEvent.getType() == 1005) {
                            if (mView != null) {
                                mView.refreshContent();
                            }
                        } else if (sendEvent.getType() == 1003) {
                            // Type 1003 must carry a PayReslut in its data, or this cast fails.
                            PayReslut payReslut = (PayReslut) sendEvent.getData();
                            if (mView != null) {
                                mView.showPaySuccess(payReslut);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The errored subscription delivers nothing more, so a new one is opened.
                        // Without it, later refresh and payment events would stop reaching the
                        // screen.
                        super.onError(e);
                        //兼容处理，如果onError回调了，就说明 death 了
                        registerEvent();
                    }
                }));
    }

    /**
     * Sends page as an int and order_status as its decimal string. For example, page 2 with status
     * 3 requests page 2 with "3". The list goes to showRedOrderList via getIncludeNull.
     */
    @Override
    public void getRedOrderList(int page, int order_status, String notint) {
        GroupOrderListRequestBean bean = new GroupOrderListRequestBean();
        bean.setPage(page);
        // Concatenating with "" converts the int to text. For example, 0 becomes "0" and -1
        // becomes "-1".
        bean.setOrder_status(order_status + "");
        addSubscribe(mDataManager.getOrderlist(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<RedEnvelopessOrderListResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<RedEnvelopessOrderListResponBean>> optional) {
                        if (mView != null) {
                            mView.showRedOrderList(optional.getIncludeNull());
                        }
                    }

                    // Besides the base handling, the list screen gets its own error callback,
                    // showRedOrderListError, on any failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.showRedOrderListError();
                        }
                    }
                }));
    }

    /**
     * Confirms receipt with only order_id set. Reaching onNext is the success signal; the body is
     * ignored.
     */
    @Override
    public void ptitakeDelivery(String orderid) {
        ConfirmReceiveRequestBean bean =new ConfirmReceiveRequestBean();
        bean.setOrder_id(orderid);
        addSubscribe(mDataManager.orderReceive(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            mView.ptitakeDelivery();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getPtiptGoodsShare(String group_order_id, String no) {
        // Uses handleMyResultCannull, unlike the other requests in this class, and shows the share
        // data via getIncludeNull.
        addSubscribe(mDataManager.ptiptGoodsShare(group_order_id, no)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ShareResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<ShareResponBean> responBeanOptional) {
                        if (mView != null) {
                            mView.showPtiptGoodsShare(responBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Forwards the caller's bean unchanged and gets only base error handling.
     */
    @Override
    public void payInfo(PayInfoRequestBean requestBean) {
        addSubscribe(mDataManager.payInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RechargeInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RechargeInfoResponBean> rechargeInfoResponBeanOptional) {
                        if (mView != null) {
                            mView.showPayInfo(rechargeInfoResponBeanOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Built with the flagged CommonSubscriber constructor (true, false). Failures are also
     * reported to the view.
     */
    @Override
    public void orderPaySucess(PayInfoRequestBean requestBeaninfo) {
        addSubscribe(mDataManager.orderPaySucess(requestBeaninfo)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        if (mView != null) {
                            mView.showOrderPaySucess(newBaseResponseOptional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An ApiException supplies the server's code and message. Any other error
                        // becomes code 100 with a fixed message.
                        if (mView != null) {
                            if (e instanceof ApiException) {
                                mView.showOrderPayFail(((ApiException) e).getCode(), e.getMessage());
                            } else {
                                mView.showOrderPayFail(100, "网络加载失败");
                            }
                        }
                    }
                }));
    }

    /**
     * Sends only order_id, reusing the confirm-receipt bean type. The view is told of success
     * without the response body.
     */
    @Override
    public void orderDelete(String order_id) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(order_id);
        addSubscribe(mDataManager.orderDelete(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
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
     * Same flow as orderDelete, but it uses orderCancel and calls showOrderCancelSuccess.
     */
    @Override
    public void orderCancel(String order_id) {
        ConfirmReceiveRequestBean requestBean = new ConfirmReceiveRequestBean();
        requestBean.setOrder_id(order_id);
        addSubscribe(mDataManager.orderCancel(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            mView.showOrderCancelSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
