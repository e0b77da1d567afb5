/*
 * Sends a member-profile update for the info-settings screen and tells the attached view when it
 * succeeds. The injected DataManager issues the request, and the result passes through RxUtil's
 * scheduler and new-result transformers before a CommonSubscriber receives it. The subscription is
 * handed to the base presenter through addSubscribe.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.mine.MyInfoSettingContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class MyInfoSettingPresenter extends RxPresenter<MyInfoSettingContract.View> implements MyInfoSettingContract.Presenter{

    private DataManager mDataManager;

    @Inject
    public MyInfoSettingPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void setMemberbase(MemberbaseRequestBean bean) {
        addSubscribe(mDataManager.setMemberbase(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<NewBaseResponse>>(mView){

                    @Override
                    public void onNext(Optional<NewBaseResponse> newBaseResponseOptional) {
                        mView.setMemberbaseSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go only to CommonSubscriber's shared handling, and no
                        // screen-specific error method on the view is called.
                        super.onError(t);
                    }
                }));
    }
}
