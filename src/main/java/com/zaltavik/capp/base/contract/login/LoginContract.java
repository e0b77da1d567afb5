/*
 * Declares the presenter/view pair shared by two screens of the bind and code-entry flow. Requests
 * go in as LoginRequestBean, SmsCodeRequestBean, InvitetionRequestBean or RegistRequestBean, and
 * the View carries callbacks named after the calls that receive LoginResponBean,
 * SmsCodeResponseBean or InvitetionInfoBean. An interval start/stop pair and a separate
 * clearSubscribe round out the Presenter.
 */
package com.zaltavik.capp.base.contract.login;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.InvitetionRequestBean;
import com.zaltavik.capp.model.bean.request.LoginRequestBean;
import com.zaltavik.capp.model.bean.request.RegistRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;
import com.zaltavik.capp.model.bean.response.InvitetionInfoBean;
import com.zaltavik.capp.model.bean.response.LoginResponBean;
import com.zaltavik.capp.model.bean.response.SmsCodeResponseBean;

/**
 * Contract of LoginPresenter and its screens: PhoneRegistbindActivity,
 * EnterVerificationCodeActivity.
 */
public interface LoginContract {

    interface View extends BaseView {

        void showWechatLoginLogin(LoginResponBean loginResponBean);

        /**
         * Errors arrive as an int code plus text, the same shape used by showCheckSmsCodeError.
         */
        void showWechatLoginError(int code_num, String error);

        void showCheckSmsCode(LoginResponBean loginResponBean);

        void showCheckSmsCodeError(int code_num, String error);

        void showGetSmsCode(SmsCodeResponseBean responBean);

        void showGetInvitation(InvitetionInfoBean info);

        void showRegister(LoginResponBean info);

        void showCodeOn();

        void showCodeText(String str);

        void showCodeComplete();

        void showWechatcode(String wechatid);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * memberWechatLogin and memberCheckSmsCode take the same LoginRequestBean type, so the
         * compiler cannot tell which fields each call needs.
         */
        void memberWechatLogin(LoginRequestBean loginRequestBean);

        void memberCheckSmsCode(LoginRequestBean loginRequestBean);

        void memberGetSmsCode(SmsCodeRequestBean smsCodeRequestBean);

        void memberGetInvitation(InvitetionRequestBean invitetionRequestBean);

        void memberRegister(RegistRequestBean registRequestBean);

        /**
         * Takes the same RegistRequestBean as memberRegister and has no View callback named after
         * it.
         */
        void oldBindMobile(RegistRequestBean registRequestBean);

        void startInterval();

        void stopInterval();

        /**
         * clearSubscribe is a separate call from stopInterval; the interface does not tie one to
         * the other.
         */
        void clearSubscribe();
    }
}
