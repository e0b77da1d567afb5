/*
 * Declares the presenter/view pair for the wallet bill: one paged, filtered fetch answered by a
 * FundRecordResponBean or an argument-free error callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.FundRecordResponBean;

/**
 * Contract of WalletBillPresenter and its screen: WalletBillActivity.
 */
public interface WalletBillContract {

    interface View extends BaseView {

        void showFundList(FundRecordResponBean responBean);

        void showFundListError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * endAt is passed before startAt, and both are Strings, so swapping them still compiles.
         */
        void getFundList(int page, int type, String endAt, String startAt);
    }
}
