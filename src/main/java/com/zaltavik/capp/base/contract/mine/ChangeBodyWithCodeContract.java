/*
 * Declares the presenter/view pair for changes guarded by an SMS code: password, mobile, pay
 * password, Alipay binding and real-name certification each take their own request bean. The View
 * has argument-free success callbacks for four of them, plus the same code-state trio seen in the
 * login contracts. startInterval and stopInterval sit on the Presenter beside getCode.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.AlipayBindRequestBean;
import com.zaltavik.capp.model.bean.request.MobileModifyRequestBean;
import com.zaltavik.capp.model.bean.request.PayPasswordRequestBean;
import com.zaltavik.capp.model.bean.request.PhoneRegistbindRequestBean;
import com.zaltavik.capp.model.bean.request.RealnameCertificationRequestBean;
import com.zaltavik.capp.model.bean.request.SmsCodeRequestBean;

/**
 * Contract of ChangeBodyWithCodePresenter and its screen: ChangeBodyWithCodeActivity.
 */
public interface ChangeBodyWithCodeContract {

    interface View extends BaseView {

        void mobileEditSuccess();

        void showPayPassword();

        void bindAlipaySuccess();

        void realNameCertificationSuccess();

        void showCodeOn();

        void showCodeText(String text);

        void showCodeComplete();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * editpwd takes a PhoneRegistbindRequestBean, and the View has no callback named after it.
         */
        void editpwd(PhoneRegistbindRequestBean bean);

        void mobileEdit(MobileModifyRequestBean bean);

        void setPayPassword(PayPasswordRequestBean bean);

        void bindAlipay(AlipayBindRequestBean bean);

        void realNameCertification(RealnameCertificationRequestBean bean);

        /**
         * getMsgLoginSuccess and getCode take the same SmsCodeRequestBean type, so only the method
         * chosen tells them apart.
         */
        void getMsgLoginSuccess(SmsCodeRequestBean bean);

        void getCode(SmsCodeRequestBean bean);

        void startInterval();

        void stopInterval();
    }
}
