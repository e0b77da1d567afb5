package com.zaltavik.capp.base.contract.setting;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.MemberPrivateSettingRequestBean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.request.RegisterIdRequestBean;
import com.zaltavik.capp.model.bean.response.OssInfoResponBean;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of SettingPresenter and its screens: ShoppingPreferencesActivity, SettingActivity,
 * ZfbInfoActivity, UserInfoActivity, PrivateSettingActivity.
 */
public interface SettingContract {

    /**
     * Five screens implement this View, so each must define all sixteen callbacks.
     */
    interface View extends BaseView {

        void loginOutSuccess(NewBaseResponse newBaseResponse);

        void loginOutError();

        void bindWxSuccess();

        /**
         * Unlike the no-argument setMemberbaseSuccess in other contracts, this one takes isHead.
         */
        void setMemberbaseSuccess(boolean isHead);

        void setMemberPrivacySuccess();

        void showGetProfessionName(List<String> list);

        void showGetLikeName(List<String> list);

        void showRealNameCertificationInfo(RealNameCertificationResponBean bean);

        void cancellationMemberSuccess();

        void showOsstoken(OssInfoResponBean app_android_version);

        void settingAvaterSuccess();

        void refreshMemberSetting();

        /**
         * Both Strings; the account comes before the name.
         */
        void setZfbInfo(String zfbACCOUNT, String zfbNAME);

        void refreshMemberHeadImage();

        void unBindWxSuccess();

        void showUpgradeInfo(VersionResponBean app_android_version);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Logout takes a RegisterIdRequestBean, not a plain id.
         */
        void memberLoginOut(RegisterIdRequestBean bean);

        void bindWx(String code);

        void unBindWx(String code);

        void setMemberbase(MemberbaseRequestBean bean);

        void memberSetMemberPrivacy(MemberPrivateSettingRequestBean bean);

        void memberGetProfessionName();

        void memberGetLikeName();

        void getRealNameCertificationInfo();

        /**
         * LogooffUserContract.Presenter declares the same method separately.
         */
        void cancellationMember();

        void getOsstoken(String code);

        void settingAvater(String code);

        void clearUserInfo();

        /**
         * versionName and platform are both Strings; keep this order.
         */
        void getUpgradeInfo(String versionName, String platform);
    }
}
