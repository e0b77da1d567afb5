/*
 * Declares the presenter calls and view callbacks for a web screen; certification info, an oil
 * card URL and the checkPddAuth model each come back through their own view method.
 */
package com.zaltavik.capp.base.contract.web;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;

public interface MyWebContract {
    /**
     * BasePresenter<View> names the nested View declared below it; a member type is in scope
     * across the whole interface, so declaring it later does not matter.
     */
    interface Presenter extends BasePresenter<View> {

        void getData();

        void getRealNameCertificationInfo();

        void getOilCardUrl();

        void checkPddAuth();
    }

    interface View extends BaseView {

        void setWxPayOrderId(String ordernumber);

        void showSelectedAddress(AddressListResponBean addressInfo);

        void showRealNameCertificationInfo(RealNameCertificationResponBean realNameCertificationInfo);

        void showOilCardUrl(String result);

        void checkPddAuthSuccess(CouponGoodsTurnChain model);
    }
}
