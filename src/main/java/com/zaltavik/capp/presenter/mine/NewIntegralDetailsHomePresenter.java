/*
 * Connects a NewIntegralDetailsHomeContract view to DataManager: it loads operation rules and
 * converse water drop info, unlocks a water drop for an advert, and asks the view to refresh when
 * a matching RxBus event arrives. Each request method builds its request bean and sends it through
 * DataManager. It passes the stream through RxUtil's scheduler and result transformers and routes
 * the unwrapped payload to a matching View callback. The event subscription exists only after
 * attachView has run, because attachView both attaches the view and subscribes to RxBus.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.NewIntegralDetailsHomeContract;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.request.UnlockWaterDropRequestBean;
import com.zaltavik.capp.model.bean.response.NewWaterDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class NewIntegralDetailsHomePresenter extends RxPresenter<NewIntegralDetailsHomeContract.View>
        implements NewIntegralDetailsHomeContract.Presenter {

    /**
     * Set once by the injected constructor and used by all three request methods; none of them
     * check it for null.
     */
    private DataManager mDataManager;

    @Inject
    public NewIntegralDetailsHomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getPtiguize(String type) {
        // type is copied into the bean unchanged, with no check for null or empty values, so
        // whatever the caller passes is what getOperationRule receives.
        OperationRuleRequestBean operationRuleRequestBean = new OperationRuleRequestBean();
        operationRuleRequestBean.setType(type);
        // The subscription is handed to addSubscribe, the same place registerEvent's bus
        // subscription goes.
        addSubscribe(mDataManager.getOperationRule(operationRuleRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RuleBean>>(mView) {
                    @Override
                    public void onNext(Optional<RuleBean> optional) {
                        // Skips the callback when no view is attached; the payload from
                        // getIncludeNull is passed on as is, so showPtiguize must cope with
                        // whatever it yields.
                        if (mView != null)
                            mView.showPtiguize(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to CommonSubscriber, so a failed rule request produces no
                        // screen-specific view callback.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getConverseWaterDropInfo() {
        addSubscribe(mDataManager.getConverseWaterDropInfo().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewWaterDetailsResponBean>>(mView) {
                    @Override
                    public void onNext(Optional<NewWaterDetailsResponBean> optional) {
                        if (mView != null)
                            mView.showConverseWaterDropInfo(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the rule request, no View callback signals this failure.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void unlockWaterDrop(String advertId, String advertType) {
        UnlockWaterDropRequestBean unlockWaterDropRequestBean = new UnlockWaterDropRequestBean();
        // advertId and advertType go into the bean without any validation here.
        unlockWaterDropRequestBean.setAdvert_id(advertId);
        unlockWaterDropRequestBean.setAdvert_type(advertType);
        addSubscribe(mDataManager.unlockWaterDrop(unlockWaterDropRequestBean).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        // The response body is ignored; reaching onNext at all is what counts as a
                        // successful unlock.
                        if (mView != null)
                            mView.unlockWaterDropSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void attachView(NewIntegralDetailsHomeContract.View view) {
        // Calling the superclass first keeps the view attachment ahead of registerEvent, whose
        // subscriber is built from mView.
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Listens on the shared RxBus for SendEvent instances; it is called from attachView and
        // again from its own onError, so listening continues after a stream failure.
        Disposable disposable = RxBus.getDefault().toFlowable(SendEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<SendEvent>() {
                    @Override
                    public boolean test(SendEvent sendEvent) throws Exception {
                        // Only events whose type is exactly 1007 pass; for example a SendEvent
                        // with type 1006 never reaches onNext.
                        return sendEvent.getType() == 1007;
                    }
                })
                .subscribeWith(new CommonSubscriber<SendEvent>(mView,"") {
                    @Override
                    public void onNext(SendEvent sendEvent) {
                        // A matching event only asks the view to refresh; the presenter starts no
                        // request of its own here.
                        if (mView != null)
                            mView.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error terminates this Flowable subscription, so calling registerEvent
                        // again creates a fresh subscription and adds its disposable as well.
                        registerEvent();
                    }
                });
        // Registering the disposable here puts the bus subscription under the same addSubscribe
        // handling as the network requests.
        addSubscribe(disposable);
    }
}
