/*
 * Handles wallet recharge. getPaySign sends the recharge type and amount to DataManager and gives
 * the returned recharge info to the view. A listener registered in attachView forwards payment
 * results that arrive on RxBus as SendEvent type 1003. Both the request and the listener are
 * tracked through addSubscribe.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.WalletRechargeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.RechargeInfoRequestBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.pay.PayReslut;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class WalletRechargePresenter extends RxPresenter<WalletRechargeContract.View> implements WalletRechargeContract.Presenter {
    /**
     * Set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public WalletRechargePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getData() {
    }

    /**
     * Both arguments go into the request as strings unchanged. On success the view receives the
     * unwrapped recharge info; errors get only the base handling.
     */
    @Override
    public void getPaySign(String rechargeType, String rechargeFee) {
        RechargeInfoRequestBean requestBean = new RechargeInfoRequestBean();
        requestBean.setRecharge_type(rechargeType);
        requestBean.setRecharge_fee(rechargeFee);
        addSubscribe(mDataManager.getWalletRechargeInfo(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<RechargeInfoResponBean>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RechargeInfoResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RechargeInfoResponBean> optional) {
                        if (mView != null) {
                            mView.getPaySignSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void attachView(WalletRechargeContract.View view) {
        // The base call runs first so mView is set before the event subscriber is built with it.
        super.attachView(view);
        registerEvent();
    }

    /**
     * Only events of type 1003 pass the filter. The disposable is tracked through addSubscribe.
     */
    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        return sendEvent.getType() == 1003;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent event) {
                        // The cast assumes that every type 1003 event carries a PayReslut as its
                        // data; any other payload type throws ClassCastException here.
                        PayReslut payReslut = (PayReslut) event.getData();
                        if (mView != null) {
                            mView.showPaySuccess(payReslut);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the stream, so the listener subscribes again to keep
                        // receiving payment results.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);

    }
}
