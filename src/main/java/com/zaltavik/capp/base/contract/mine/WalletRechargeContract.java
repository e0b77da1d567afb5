/*
 * Declares the presenter/view pair for recharging: the Presenter fetches data and requests a pay
 * sign for a type and fee, and the View receives the sign info and a PayReslut.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.pay.PayReslut;

/**
 * Contract of WalletRechargePresenter and its screen: WalletRechargeActivity.
 */
public interface WalletRechargeContract {

    interface View extends BaseView {

        /**
         * Despite its name, a View callback that receives the RechargeInfoResponBean.
         */
        void getPaySignSuccess(RechargeInfoResponBean rechargeInfoResponBean);

        void showPaySuccess(PayReslut data);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * rechargeType and rechargeFee are both Strings, type first.
         */
        void getPaySign(String rechargeType, String rechargeFee);
    }
}
