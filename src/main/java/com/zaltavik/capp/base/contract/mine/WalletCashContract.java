/*
 * Declares the presenter/view pair for cashing out: Alipay info with a failure callback, rules by
 * type, two withdraw calls sharing one success callback, and a goods list with an error callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;
import com.zaltavik.capp.model.bean.response.ZfbInfoBean;

import java.util.List;

/**
 * Contract of WalletCashPresenter and its screen: WalletCashActivity.
 */
public interface WalletCashContract {

    interface View extends BaseView {

        void showAlipayinfo(ZfbInfoBean bean);

        void showAlipayinfoFail();

        void showPtiguize(RuleBean bean);

        void withdrawSuccess();

        void showContent(List<RedEnvelopesGoodsResponBean> bean);

        void showContentError();
    }

    interface Presenter extends BasePresenter<View> {

        void getAlipayinfo();

        void getPtiguize(String type);

        /**
         * All five arguments are Strings; the amount comes first, then the three Alipay fields and
         * the pay password.
         */
        void withdraw(String withdrawFee, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword);

        /**
         * Same shape as withdraw, but the first String is a type rather than an amount.
         */
        void earningsWithdraw(String type, String alipayUserId, String alipayAccount, String alipayUserName, String payPassword);
    }
}
