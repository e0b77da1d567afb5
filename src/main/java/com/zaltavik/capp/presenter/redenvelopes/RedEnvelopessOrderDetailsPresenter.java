/*
 * Drives an order-details screen. Each contract method builds a request, calls one DataManager
 * endpoint, passes the result through RxUtil's scheduler and result transformers, and hands the
 * unwrapped value to the view. Every subscription goes through addSubscribe, so the RxPresenter
 * base owns its lifetime. The constructor also subscribes to RxBus SendEvent messages of type 1003
 * and forwards their PayReslut payload to the view, so a payment result posted elsewhere reaches
 * this screen. Each view call is guarded by a null check, because mView may be null when a
 * response or event arrives.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.redenvelopes.RedEnvelopessOrderDetailsContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.request.ExpressInfoRequestBean;
import com.zaltavik.capp.model.bean.request.GroupDetailRequestBean;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.exception.ApiException;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * Shares its request logic with the list presenter below, but adds detail loading, logistics
 * lookup and a constructor-time bus subscription.
 */
public class RedEnvelopessOrderDetailsPresenter extends RxPresenter<RedEnvelopessOrderDetailsContract.View> implements RedEnvelopessOrderDetailsContract.Presenter {

    /**
     * Set once by the injected constructor. Every network call in this class goes through this
     * field.
     */
    private DataManager mDataManager;

    @Inject
    public RedEnvelopessOrderDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
        // Listening starts at construction, before any view is attached. An event posted in that
        // window still reaches onNext, which finds mView null and drops it.
        registerEvent();
    }

    /**
     * Filters the shared bus down to type 1003 and schedules delivery through rxSchedulerHelper.
     * The resulting disposable joins the presenter's composite, so it is disposed along with the
     * other subscriptions.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class).compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent mEvent) throws Exception {
                        // Only type 1003 passes. Every other SendEvent type posted on the bus is
                        // ignored by this screen.
                        return mEvent.getType() == 1003;
                    }
                }).subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // Assumes a type-1003 event always carries a PayReslut as its data. A
                        // different payload type would fail this cast.
                        PayReslut payReslut = (PayReslut) sendEvent.getData();
                        if (mView != null) {
                            mView.showPaySuccess(payReslut);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then registerEvent builds a fresh
                        // subscription. A Flowable that has signalled an error delivers nothing
                        // more, so without this step later payment events would never reach the
                        // view.
                        super.onError(e);
                        //兼容处理，如果onError回调了，就说明 death 了
                        registerEvent();
                    }
                }));
    }

    /**
     * Chooses the endpoint by type. Only type 1 fills group_order_id and calls
     * getGroupOrderDetail; any other value fills order_id and calls getOrderDetail. For example,
     * getData(1, "A") uses the group endpoint, while getData(0, "A") or getData(2, "A") use the
     * plain one. Both branches send the same PintuanOrderDetailsResponBean shape to showContent.
     */
    @Override
    public void getData(int type, String order_id) {
        GroupDetailRequestBean requestBean = new GroupDetailRequestBean();
        if (type == 1) {
            requestBean.setGroup_order_id(order_id);
            // handleNewResultCannull turns the response into an Optional wrapper. The view
            // receives whatever getIncludeNull returns from it.
            addSubscribe(mDataManager.getGroupOrderDetail(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<PintuanOrderDetailsResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<PintuanOrderDetailsResponBean> optional) {
                            if (mView != null) {
                                mView.showContent(optional.getIncludeNull());
                            }
                        }

                        // Only delegates to CommonSubscriber, so a failed detail load gets no
                        // screen-specific callback beyond the base handling.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else {
            requestBean.setOrder_id(order_id);
            // Same pipeline and view callback as the group branch. Only the endpoint and the
            // request field differ.
            addSubscribe(mDataManager.getOrderDetail(requestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<PintuanOrderDetailsResponBean>>(mView) {
                        @Override
                        public void onNext(Optional<PintuanOrderDetailsResponBean> optional) {
                            if (mView != null) {
                                mView.showContent(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        }

    }

    /**
     * Confirms receipt through orderReceive, sending only order_id. The response body is not read;
     * reaching onNext is itself the success signal passed to the view.
     */
    @Override
    public void ptitakeDelivery(String order_id) {
        ConfirmReceiveRequestBean bean =new ConfirmReceiveRequestBean();
        bean.setOrder_id(order_id);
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
        // Passes both arguments straight to the endpoint. It uses handleMyResultCannull, a
        // different unwrapping transformer from the one every other request here uses.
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
     * Forwards the caller's request bean unchanged and shows the returned recharge info. Errors
     * get only the base handling.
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
     * The only request built with the three-argument CommonSubscriber constructor (true, false).
     * Unlike the others, it also reports failures to the view itself.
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
                        // An ApiException carries the server's own code and message. Any other
                        // Throwable, such as an IOException, is reported as code 100 with a fixed
                        // message. For example, ApiException(4001, "x") becomes
                        // showOrderPayFail(4001, "x").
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
     * Sends only order_id, reusing the confirm-receipt bean type. Success is signalled by onNext
     * alone; the body is ignored.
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
     * Same bean and flow as orderDelete, but it hits orderCancel and calls showOrderCancelSuccess.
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

    /**
     * Only mType 2 selects getTeamOrderExpress; any other value uses getOrderExpress. Note that
     * this selector keys on 2, while getData keys on 1. Both branches send the same
     * LogisticsInfoBean to showLogisticsInfo.
     */
    @Override
    public void getLogisticsInfo(int mType, String orderId) {
        ExpressInfoRequestBean bean = new ExpressInfoRequestBean();
        bean.setOrder_id(orderId);
        if(mType==2){
            addSubscribe(mDataManager.getTeamOrderExpress(bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<LogisticsInfoBean>>(mView) {
                        @Override
                        public void onNext(Optional<LogisticsInfoBean> optional) {
                            if (mView != null) {
                                mView.showLogisticsInfo(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base handling, the view always gets code 100 and the same
                            // fixed text, whatever the cause, so server error details are not
                            // passed on here.
                            super.onError(e);
                            if (mView != null) {
                                mView.showErrorLogisticsInfo(100,"请求出错");
                            }
                        }
                    }));        }
        else {
            addSubscribe(mDataManager.getOrderExpress(bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleNewResultCannull())
                    .subscribeWith(new CommonSubscriber<Optional<LogisticsInfoBean>>(mView) {
                        @Override
                        public void onNext(Optional<LogisticsInfoBean> optional) {
                            if (mView != null) {
                                mView.showLogisticsInfo(optional.getIncludeNull());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Mirrors the team branch's failure path: code 100 and the fixed text
                            // regardless of the exception.
                            super.onError(e);
                            if (mView != null) {
                                mView.showErrorLogisticsInfo(100,"请求出错");
                            }
                        }
                    }));
        }

    }
}
