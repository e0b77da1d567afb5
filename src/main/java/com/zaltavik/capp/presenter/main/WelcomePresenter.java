/*
 * Presenter for the welcome screen: getRsaInfo sends one app-config request through the
 * DataManager and passes the unwrapped result to the view, while getKulr does nothing.
 */
package com.zaltavik.capp.presenter.main;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.main.WelcomeContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.http.request.BaseRequest;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WelcomePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getKulr() {

    }

    @Override
    public void getRsaInfo() {
        // The request carries only the debug value set below; its response is wrapped by
        // handleNewResultCannull into an Optional before reaching onNext.
        BaseRequest request = new BaseRequest();
        request.setDebug("ewanghuiju");
        addSubscribe(mDataManager.startAppConfig(request)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RsaInfoCbean>>(mView,true,false) {
                    @Override
                    public void onNext(Optional<RsaInfoCbean> optional) {
                        if (mView != null) {
                            mView.showRsaInfo(optional.getIncludeNull());
                        }
                    }
                }));
    }
}
