/*
 * Loads the invite-friend screen data through DataManager. getData fetches the share info and
 * getPtiguize fetches an operation rule for a given type. Each request runs through the scheduler
 * and result transformers and hands the body to a view method only while a view is attached.
 * Errors get only the CommonSubscriber handling.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.base.RxPresenter;
import com.zaltavik.capp.base.contract.home.InviteFriendContract;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.request.OperationRuleRequestBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ShareInfoResponseBean;
import com.zaltavik.capp.model.http.response.Optional;
import com.zaltavik.capp.util.RxUtil;
import com.zaltavik.capp.widget.CommonSubscriber;

import javax.inject.Inject;

public class InviteFriendPresenter extends RxPresenter<InviteFriendContract.View> implements InviteFriendContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public InviteFriendPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }


    @Override
    public void getData() {
        // The share info body goes to showContent.
        addSubscribe(mDataManager.getShareInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<ShareInfoResponseBean>>(mView) {
                    @Override
                    public void onNext(Optional<ShareInfoResponseBean> o) {
                        if (mView != null) {
                            mView.showContent(o.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getPtiguize(String id) {
        OperationRuleRequestBean operationRuleRequestBean = new OperationRuleRequestBean();
        // The id argument is sent as the rule request's type field, and the rule body goes to
        // showPtiguize.
        operationRuleRequestBean.setType(id);

        addSubscribe(mDataManager.getOperationRule(operationRuleRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleNewResultCannull())
                .subscribeWith(new CommonSubscriber<Optional<RuleBean>>(mView) {
                    @Override
                    public void onNext(Optional<RuleBean> o) {
                        if (mView != null) {
                            mView.showPtiguize(o.getIncludeNull());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}
