/*
 * Declares the presenter/view pair for the personal page, the widest here: user info, upgrade
 * check, order status, banners, unread count, WeChat bind and unbind, avatar, member fields, RSA
 * info and ad images. Results reach the View as dedicated beans, as the raw BaseResponse or
 * NewBaseResponse, or as a JSON string, and several fetches have an argument-free error callback
 * beside them.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.LbImgBean;
import com.zaltavik.capp.model.bean.response.MemberMyResponseBean;
import com.zaltavik.capp.model.bean.response.OrderStatusResponBean;
import com.zaltavik.capp.model.bean.response.VersionResponBean;
import com.zaltavik.capp.model.http.response.BaseResponse;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of MyPresenter and its screen: MyFragment.
 */
public interface MyContract {

    interface View extends BaseView {

        /**
         * The boolean tells the View which of two outcomes the member update produced.
         */
        void setMemberbaseSuccess(boolean isBind);

        void showUserInfo(MemberMyResponseBean bean);

        void showUserInfoError();

        void settingAvaterSuccess();

        void showPtiorderStatus(OrderStatusResponBean bean);

        void showPersonBanner(List<IndexRotation> list);

        void showPersonBannerError();

        /**
         * The unread count arrives inside a raw NewBaseResponse, so the View reads it out itself.
         */
        void showUnreadMessageCount(NewBaseResponse response);

        void showRsaInfo(RsaInfoCbean bean);

        void showRsaInfoError();

        void showUpgradeInfo(VersionResponBean bean);

        void bindWxSuccess();

        void unBindWxSuccess();

        void showContent(String json);

        void showOsstoken(BaseResponse result);

        /**
         * The int type comes back with the list, so a single callback can serve several
         * advertisingType requests.
         */
        void showLbImg(int type, List<LbImgBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        /**
         * The version and the authorization are both passed as Strings by the caller.
         */
        void getUpgradeInfo(String appVersion, String authorization);

        void getData();

        void settingAvater(String avaterUrl);

        void getPtiorderStatus();

        void getPersonBanner();

        void getUnreadMessageCount();

        /**
         * Binding takes three Strings, openId, unionId and appid, in that order; unbinding needs
         * only unionId.
         */
        void bindWx(String openId, String unionId, String appid);

        void unBindWx(String unionId);

        /**
         * The advertisingType passed here is an int, the same type as the first argument of
         * showLbImg.
         */
        void taokeGetlbimg(int advertisingType);

        void setMemberbase(MemberbaseRequestBean bean);

        void getRsaInfo();
    }
}
