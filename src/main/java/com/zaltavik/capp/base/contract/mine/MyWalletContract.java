/*
 * Declares the presenter/view pair for the wallet screen: one argument-free fetch answered with a
 * WalletInfoResponBean.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.WalletInfoResponBean;

/**
 * Contract of MyWalletPresenter and its screen: NewMyWalletActivity.
 */
public interface MyWalletContract {

    interface View extends BaseView {

        void showWalletInfo(WalletInfoResponBean walletInfoResponBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getWalletInfo();
    }
}
