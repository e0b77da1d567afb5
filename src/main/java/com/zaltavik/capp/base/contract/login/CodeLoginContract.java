/*
 * Declares the presenter/view pair for logging in with a code: requests go in as
 * NewLoginRequestBean or SmsCodeRequestBean, and results come back as UserInfoResponBean,
 * NewLoginResponseBean or a code and message. The View's three code-state callbacks sit beside the
 * Presenter's startInterval/stopInterval pair.
 */
package com.zaltavik.capp.base.contract.login;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.NewLoginRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.NewLoginResponseBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;

/**
 * Contract of CodeLoginPresenter and its screen: CodeLoginActivity.
 */
public interface CodeLoginContract {

    interface View extends BaseView {

        void showUserInfo(UserInfoResponBean userInfoResponBean);

        void showLogin(NewLoginResponseBean loginBean);

        void showCodeOn();

        void showCodeText(String text);

        void showCodeComplete();

        /**
         * The numeric code travels with the message, so the View can branch on the code instead of
         * parsing the text.
         */
        void showLoginResponseMsg(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        void phoneLogin(NewLoginRequestBean loginRequestBean);

        /**
         * The request bean is passed whole; which of its fields are filled is up to the caller.
         */
        void getCode(SmsCodeRequestBean mSmsCodeRequestBean);

        void startInterval();

        void stopInterval();
    }
}
