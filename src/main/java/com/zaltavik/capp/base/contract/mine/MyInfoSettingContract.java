/*
 * Declares the presenter/view pair that saves member fields from a MemberbaseRequestBean and
 * reports back through a single argument-free success callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;

/**
 * Contract of MyInfoSettingPresenter and its screen: MyInfoSettingActivity.
 */
public interface MyInfoSettingContract {

    interface View extends BaseView {

        void setMemberbaseSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void setMemberbase(MemberbaseRequestBean bean);
    }
}
