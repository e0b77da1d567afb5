/*
 * Connects a NewWaterIncreaseContract view to DataManager for moving water drops to a recipient
 * identified by phone number, in two variants, give and out. It also refreshes the view when a
 * type 1007 event arrives on RxBus. Both transfer methods fill the same IntegralGiveRequestBean
 * and differ only in which DataManager call receives it. Success is reported through the view, and
 * the event subscription is set up in attachView.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.NewWaterIncreaseContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.IntegralGiveRequestBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class NewWaterIncreasePresenter extends RxPresenter<NewWaterIncreaseContract.View>
        implements NewWaterIncreaseContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public NewWaterIncreasePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void waterDropGive(String payPassword, String getterPhone, String movePoint) {
        // Argument order differs from field order: getterPhone becomes mobile, movePoint becomes
        // water_drop and payPassword becomes pay_password, so callers passing positional strings
        // must keep payPassword first.
        IntegralGiveRequestBean waterDropGiveRequestBean = new IntegralGiveRequestBean();
        waterDropGiveRequestBean.setMobile(getterPhone);
        waterDropGiveRequestBean.setWater_drop(movePoint);
        waterDropGiveRequestBean.setPay_password(payPassword);
        addSubscribe(mDataManager.waterDropGive(waterDropGiveRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        // Reports success with showWaterDropOutSuccess, the same callback
                        // waterDropOut uses, so the view cannot tell from this call alone which
                        // transfer finished.
                        if (mView != null)
                            mView.showWaterDropOutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void waterDropOut(String payPassword, String getterPhone, String movePoint) {
        // Builds a bean identical to waterDropGive's; only the DataManager endpoint below differs.
        IntegralGiveRequestBean waterDropGiveRequestBean = new IntegralGiveRequestBean();
        waterDropGiveRequestBean.setMobile(getterPhone);
        waterDropGiveRequestBean.setWater_drop(movePoint);
        waterDropGiveRequestBean.setPay_password(payPassword);
        addSubscribe(mDataManager.waterDropOut(waterDropGiveRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.showWaterDropOutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to CommonSubscriber; neither transfer method gives the
                        // view a transfer-specific error callback.
                        super.onError(e);
                    }
                }));
    }


    @Override
    public void attachView(NewWaterIncreaseContract.View view) {
        // The view is attached before registerEvent runs, because the bus subscriber is
        // constructed from mView.
        super.attachView(view);
        registerEvent();
    }


    private void registerEvent() {
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Same filter as the integral details presenter: only type 1007 triggers a
                        // refresh.
                        return sendEvent.getType() == 1007;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        if (mView != null)
                            mView.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resubscribing after an error keeps refresh events flowing; each retry
                        // adds one more disposable through addSubscribe.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);
    }
}
