/*
 * Declares the presenter/view pair for the welcome screen: the Presenter's getKulr and getRsaInfo
 * requests answer through showKulr or showKulrError and through showRsaInfo, while the View also
 * carries showContent, showAccep and getPermission.
 */
package com.zaltavik.capp.base.contract.main;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.response.WelcomeBean;

/**
 * Contract of WelcomePresenter and its screen: WelcomeActivity.
 */
public interface WelcomeContract {

    interface View extends BaseView {

        void showRsaInfo(RsaInfoCbean cbean);

        void showKulr(String kulr);

        void showKulrError();

        void showContent(WelcomeBean welcomeBeans);

        void showAccep();

        /**
         * getPermission sits on the View, not the Presenter, so the screen itself carries out this
         * step.
         */
        void getPermission();
    }

    interface Presenter extends BasePresenter<View> {

        void getKulr();

        void getRsaInfo();
    }
}
