/*
 * Presenter for the Tbk order list screen. It turns paging and tab positions into request beans,
 * sends them through DataManager, and passes results or failures to the attached
 * TbkOrderListContract.View. Every network call follows the same path: RxUtil's scheduler
 * composer, then handleNewResultCannull, which wraps the response in an Optional, then a
 * CommonSubscriber registered through addSubscribe. A SendEvent listener is started in attachView,
 * not in the constructor. Every view call first checks mView for null, so a response that arrives
 * while no view is set is not delivered.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.taobao.TbkOrderListContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.ConfirmReceiveRequestBean;
import com.zaltavik.capp.model.bean.request.GroupOrderListRequestBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class TbkOrderListPresenter extends RxPresenter<TbkOrderListContract.View> implements TbkOrderListContract.Presenter {
    /**
     * Single data source for every request here; set once by the injecting constructor and never
     * reassigned.
     */
    private DataManager mDataManager;

    @Inject
    public TbkOrderListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void attachView(TbkOrderListContract.View view) {
        super.attachView(view);
        // Called only after super.attachView, so the view is in place before any refresh event can
        // be handled.
        registerEvent();
    }

    /**
     * 全局通知
     */
    private void registerEvent() {
        // Listens on the shared RxBus for SendEvent objects. It keeps only those whose type is
        // 1005 and asks the view to reload its content once for each one.
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent mainEvent) throws Exception {
                        return mainEvent.getType() == 1005;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent mainEvent) {
                        // The type test repeats the filter above; the mView check skips the
                        // refresh while no view is set.
                        if (mainEvent.getType() == 1005 && mView != null) {
                            mView.refreshContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An Rx stream delivers nothing after onError, so the listener is rebuilt
                        // by subscribing again; without this one failure would stop every later
                        // refresh.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getTbkOrdeTip() {
        // Fetches the order tip. A failure gets only CommonSubscriber's default handling, with no
        // view error callback.
        addSubscribe(mDataManager.getTbkOrdeTip()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optionalTaokeResult) {
                        if (mView != null) {
                            // The value from getIncludeNull is handed to the view unchecked, so
                            // showTbkOrdeTip must cope with whatever the Optional holds.
                            mView.showTbkOrdeTip(optionalTaokeResult.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getTbkOrderList(int page, int orderType, int orderStatusPosition, String taobaoType) {
        // Builds the list query from the caller's paging and tab state, with page passed through
        // unchanged. orderType is a two-way switch: 0 sends "me", and any other value, for example
        // 1 or 2, sends "fans".
        GroupOrderListRequestBean groupOrderListRequestBean = new GroupOrderListRequestBean();
        groupOrderListRequestBean.setPage(page);
        // The status tab position is translated by StringUtil into the value sent as order_status.
        groupOrderListRequestBean.setOrder_status(StringUtil.getTbkOrderStatusByPosition(orderStatusPosition));

        // me: 普通订单，fans: 粉丝订单
        groupOrderListRequestBean.setOrder_type(orderType == 0 ? "me" : "fans");
        // taobaoType is copied unchanged into good_type, the same field orderDelete fills from its
        // own taobaoType.
        groupOrderListRequestBean.setGood_type(taobaoType);

        addSubscribe(mDataManager.getTbkOrderList(groupOrderListRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<TbkOrderListResponBean>>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<List<TbkOrderListResponBean>>>(mView) {
                    @Override
                    public void onNext(Optional<List<TbkOrderListResponBean>> optional) {
                        if (mView != null) {
                            // The list from getIncludeNull is passed on as is; the view must
                            // handle whatever it contains.
                            mView.showTbkOrderList(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            // On failure the view gets its own list error callback, in addition to
                            // CommonSubscriber's handling, unlike the tip request, which has none.
                            mView.showTbkOrderListError();
                        }
                    }
                }));
    }

    @Override
    public void ptitakeDelivery(String orderId) {

        // Confirms receipt of one order. The request carries only the order id and no good type.
        // The response is not passed to the view, and failures rely on CommonSubscriber alone.
        ConfirmReceiveRequestBean nowOrderIdRequest = new ConfirmReceiveRequestBean();
        nowOrderIdRequest.setOrder_id(orderId);

        addSubscribe(mDataManager.orderReceive(nowOrderIdRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void orderDelete(String orderId, String taobaoType) {

        // Deleting needs both the order id and the good type, with taobaoType going into good_type
        // just as getTbkOrderList sends it.
        ConfirmReceiveRequestBean confirmReceiveRequestBean = new ConfirmReceiveRequestBean();
        confirmReceiveRequestBean.setOrder_id(orderId);
        confirmReceiveRequestBean.setGood_type(taobaoType);

        addSubscribe(mDataManager.deleteThirdOrder(confirmReceiveRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null) {
                            // Only success is reported to the view; a failure reaches
                            // CommonSubscriber's handling and nothing else.
                            mView.showOrderDeleteSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
