/*
 * Connects an OrderTabContract view to DataManager for two independent loads: the order index, and
 * the app configuration that startAppConfig returns as RsaInfoCbean. Each result is unwrapped and
 * forwarded to its own view callback.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.OrderTabContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class OrderTabPresenter extends RxPresenter<OrderTabContract.View>
        implements OrderTabContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public OrderTabPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void getOrderIndex() {

        // The extra CommonSubscriber arguments true and false differ from the single-argument form
        // the other presenters use, and both requests in this class pass them the same way.
        addSubscribe(mDataManager.getOrderIndex().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        if (mView != null)
                            mView.showOrderIndex(optional.getIncludeNull());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getRsaInfo() {
        BaseRequest request = new BaseRequest();
        // Sets a fixed debug string on the request; it is the only field set here, so page and
        // end_at are left unset.
        request.setDebug("ewanghuiju");
        addSubscribe(mDataManager.startAppConfig(request).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RsaInfoCbean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<RsaInfoCbean> optional) {
                        if (mView != null)
                            mView.showRsaInfo(optional.getIncludeNull());
                    }

                    // Overrides without calling super, so CommonSubscriber's own error handling is
                    // skipped and showRsaInfoError is the only reaction to a failed config load.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showRsaInfoError();
                    }
                }));
    }
}
