/*
 * Declares the presenter/view pair for the order tab: one call fetches the order index and another
 * the RSA info, which has its own error callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.local.RsaInfoCbean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

/**
 * Contract of OrderTabPresenter and its screen: OrderTabFragment.
 */
public interface OrderTabContract {

    interface View extends BaseView {

        /**
         * The index arrives as the raw NewBaseResponse, so the View unpacks it itself.
         */
        void showOrderIndex(NewBaseResponse newBaseResponse);

        void showRsaInfo(RsaInfoCbean rsaInfoCbean);

        void showRsaInfoError();
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderIndex();

        void getRsaInfo();
    }
}
