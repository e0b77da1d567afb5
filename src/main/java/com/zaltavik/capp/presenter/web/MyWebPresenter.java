/*
 * Presenter for a web screen that passes bus events and three backend queries to its view.
 * attachView stores the view and then subscribes to the RxBus SendEvent stream, which is filtered
 * to two event types: events matching currentType deliver an AddressListResponBean to
 * showSelectedAddress, and type 2012 events deliver a string to setWxPayOrderId. checkPddAuth,
 * getRealNameCertificationInfo and getOilCardUrl each send one DataManager request through the
 * same two RxUtil transformers and hand the unwrapped result to a matching view method. Every
 * callback first checks that mView is still set.
 */
package com.zaltavik.capp.presenter.web;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.web.MyWebContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class MyWebPresenter extends RxPresenter<MyWebContract.View> implements MyWebContract.Presenter {

    private DataManager mDataManager;
    /**
     * Event type whose SendEvent data is cast to AddressListResponBean; it is never reassigned
     * here, so the filter always compares against 1002.
     */
    private int currentType = 1002;

    @Inject
    public MyWebPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Subscribes to the bus through addSubscribe; the filter drops every event whose type is
     * neither currentType nor 2012, so onNext only ever sees those two.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.<SendEvent>rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // 2012: WeChat pay order id event
                        return sendEvent.getType() == currentType || sendEvent.getType() == 2012;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView, "") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // The view may be gone by the time an event arrives; with mView null the
                        // event is dropped.
                        if (mView != null) {
                            if (sendEvent.getType() == currentType) {
                                // Assumes a currentType event carries an AddressListResponBean;
                                // any other data type would throw ClassCastException at this cast.
                                AddressListResponBean listResponBean = (AddressListResponBean) sendEvent.getData();
                                mView.showSelectedAddress(listResponBean);
                            } else {
                                // Only type 2012 events reach this branch, because of the filter.
                                mView.setWxPayOrderId(sendEvent.getString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // An error ends the bus subscription, so a new one is made after the base
                        // handling; without this, address and pay events would stop arriving.
                        registerEvent();
                    }
                }));
    }

    @Override
    public void getData() {

    }

    @Override
    public void checkPddAuth() {
        addSubscribe(mDataManager.checkPddAuth()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<CouponGoodsTurnChain>>(mView, true, false) {
                    @Override
                    public void onNext(Optional<CouponGoodsTurnChain> optional) {
                        if (mView != null) {
                            // The value from getIncludeNull is passed on as is, with no null check
                            // here.
                            mView.checkPddAuthSuccess(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    //获取用户是否存在实名认证
    @Override
    public void getRealNameCertificationInfo() {
        addSubscribe(mDataManager.getRealNameCertificationInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RealNameCertificationResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<RealNameCertificationResponBean> optional) {
                        if (mView != null) {
                            mView.showRealNameCertificationInfo(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void attachView(MyWebContract.View view) {
        super.attachView(view);
        // Runs after super.attachView so mView is set before the first event; each call to
        // attachView adds another bus subscription.
        registerEvent();
    }

    /**
     * 获取油卡链接
     */

    @Override
    public void getOilCardUrl() {
        addSubscribe(mDataManager.getOilCardUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<String>>(mView) {
                    @Override
                    public void onNext(Optional<String> optional) {
                        if (mView != null) {
                            mView.showOilCardUrl(optional.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
