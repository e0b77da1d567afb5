/*
 * Declares the presenter call that fetches an order by its order number, and the view callback
 * that receives that order as one ThirdServicesOrderListResponBean.
 */
package com.zaltavik.capp.base.contract.thirdservices;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.ThirdServicesOrderListResponBean;

/**
 * 话费订单详情契约
 */

public interface HuafeiOrderDetailsContract {

    interface View extends BaseView {

        void showOrderInfo(ThirdServicesOrderListResponBean orderInfo);
    }

    interface Presenter extends BasePresenter<HuafeiOrderDetailsContract.View> {

        void getOrderInfo(String ordernumber);
    }
}
