/*
 * Fetches the integral service fee configuration through DataManager and passes the result to the
 * attached view. configIntegralServiceFee builds one Rx chain: the request runs through RxUtil's
 * scheduler helper and handleNewResultCannull, then a CommonSubscriber bound to mView consumes it.
 * The subscription is handed to RxPresenter's addSubscribe.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.WaterIncreaseContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.ConfigIntegralResponBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class WaterIncreasePresenter extends RxPresenter<WaterIncreaseContract.View> implements WaterIncreaseContract.Presenter {

    /**
     * Source of the fee request; assigned once by the injected constructor and never replaced.
     */
    private DataManager mDataManager;

    @Inject
    public WaterIncreasePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void configIntegralServiceFee() {
        addSubscribe(mDataManager.configIntegralServiceFee()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ConfigIntegralResponBean>>(mView) {

                    @Override
                    public void onNext(Optional<ConfigIntegralResponBean> response) {
                        // mView can be null when the response arrives, and calling it then would
                        // throw a NullPointerException, so the view is only updated while one is
                        // attached.
                        if (mView != null) {
                            mView.showConfigIntegralServiceFee(response.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors get only CommonSubscriber's own handling; the view has no
                        // separate failure callback for this request.
                        super.onError(t);
                    }
                })
        );
    }
}
