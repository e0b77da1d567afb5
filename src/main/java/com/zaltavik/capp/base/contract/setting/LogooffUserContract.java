package com.zaltavik.capp.base.contract.setting;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;

/**
 * Contract of LogooffUserPresenter and its screen: LogooffUserActivity.
 */
public interface LogooffUserContract {

    interface View extends BaseView {

        /**
         * SettingContract.View declares a method of the same name; the two interfaces are
         * independent.
         */
        void cancellationMemberSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void cancellationMember();
    }
}
