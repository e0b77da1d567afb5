package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;

/**
 * Contract of TbkOrderDetailsPresenter and its screen: TbkOrderDetailsActivity.
 */
public interface TbkOrderDetailsContract {

    interface View extends BaseView {

        void showTbkOrderInfo(TbkOrderListResponBean tbkOrderListResponBean);

        /**
         * Takes no arguments; the presenter method of the same name takes the orderId.
         */
        void ptitakeDelivery();

        void showOrderDeleteSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Both Strings; orderId comes first, then goodType, as in
         * OrderSearchContract.orderThirdDelete.
         */
        void getTbkOrderInfo(String orderId, String goodType);

        void ptitakeDelivery(String orderId);

        void orderDelete(String orderId);
    }
}
