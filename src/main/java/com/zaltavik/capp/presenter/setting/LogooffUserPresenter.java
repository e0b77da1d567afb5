/*
 * 注销账户: sends the account cancellation request and reports success to the attached view.
 * cancellationMember gets the request from DataManager and applies the RxUtil scheduler helper and
 * the nullable-result handler, so the payload arrives wrapped in Optional. The subscription is
 * passed to addSubscribe from RxPresenter. Errors go to CommonSubscriber's own handling, and the
 * view gets no extra callback when the request fails.
 */
package com.zaltavik.capp.presenter.setting;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.setting.LogooffUserContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * 注销账户
 */
public class LogooffUserPresenter extends RxPresenter<LogooffUserContract.View> implements LogooffUserContract.Presenter {

    /**
     * Set once by the injected constructor and used for every request this presenter sends.
     */
    private DataManager mDataManager;

    @Inject
    public LogooffUserPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }


    @Override
    public void cancellationMember() {
        // The payload is ignored: any emission that passes handleNewResultCannull counts as a
        // successful cancellation.
        addSubscribe(mDataManager.cancellationMember()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<NewBaseResponse>handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView) {
                    @Override
                    public void onNext(Optional<NewBaseResponse> optional) {
                        // The result arrives asynchronously, so the view is checked for null at
                        // the moment the callback runs.
                        if (mView != null) {
                            mView.cancellationMemberSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the shared CommonSubscriber error handling runs, and
                        // cancellationMemberSuccess is not called on failure.
                        super.onError(t);
                    }
                }));
    }
}
