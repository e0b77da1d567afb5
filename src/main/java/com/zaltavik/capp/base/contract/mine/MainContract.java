/*
 * Declares the presenter/view pair for the main screen: the Presenter fetches user info, records
 * behaviour data as a string and saves member fields, and the View receives a code string,
 * navigation requests and upgrade info.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;

/**
 * Contract of MainPresenter and its screen: MainActivity.
 */
public interface MainContract {

    interface View extends BaseView {

        void showWechatcode(String code);

        /**
         * Takes both a position and a type as ints, so the View receives two separate values.
         */
        void jumpToMian(int position, int type);

        void showUpgradeInfo(VersionResponBean versionResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        void recordBehaviorDetail(String data);

        void setMemberbase(MemberbaseRequestBean memberbaseRequestBean);
    }
}
