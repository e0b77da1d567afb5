/*
 * Declares the presenter/view pair for the main login screen, using the same request and response
 * beans as LoginContract. The Presenter has one fewer call, no oldBindMobile, and the View's
 * callbacks are named after the Presenter calls they answer: WeChat login, SMS check, SMS send,
 * invitation lookup and register.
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
 * Contract of NewLoginPresenter and its screen: LoginMainActivity.
 */
public interface NewLoginContract {

    interface View extends BaseView {

        /**
         * The string is handed straight to the View with no wrapping bean.
         */
        void showWechatcode(String text);

        void showWechatLoginLogin(LoginResponBean loginResponBean);

        /**
         * Both error callbacks take an int code and a text, so the View can branch on the code.
         */
        void showWechatLoginError(int code, String text);

        void showCheckSmsCode(LoginResponBean loginResponBean);

        void showCheckSmsCodeError(int code, String text);

        void showGetSmsCode(SmsCodeResponseBean smsCodeResponseBean);

        void showGetInvitation(InvitetionInfoBean invitetionInfoBean);

        void showRegister(LoginResponBean loginResponBean);

        void showCodeOn();

        void showCodeText(String text);

        void showCodeComplete();
    }

    interface Presenter extends BasePresenter<View> {

        void memberWechatLogin(LoginRequestBean requestBean);

        void memberCheckSmsCode(LoginRequestBean requestBean);

        void memberGetSmsCode(SmsCodeRequestBean requestBean);

        void memberGetInvitation(InvitetionRequestBean requestBean);

        /**
         * Registration takes a RegistRequestBean and answers through showRegister with a
         * LoginResponBean, the same type the two login paths return.
         */
        void memberRegister(RegistRequestBean requestBean);

        void startInterval();

        void stopInterval();

        /**
         * clearSubscribe stands apart from stopInterval; the interface imposes no order between
         * them.
         */
        void clearSubscribe();
    }
}
