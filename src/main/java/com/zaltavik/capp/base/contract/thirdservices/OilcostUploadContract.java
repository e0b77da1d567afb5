/*
 * Declares two presenter calls, one taking a JSON string and one taking an order number with
 * remarks, each answered by its own no-argument success callback on the view.
 */
package com.zaltavik.capp.base.contract.thirdservices;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;

public interface OilcostUploadContract {

    interface View extends BaseView {

        void createOilRderSuccess();

        void getAgainOilOrderSuccess();
    }

    interface Presenter extends BasePresenter<OilcostUploadContract.View> {

        void createOilRder(String jsonStr);

        void getAgainOilOrder(String ordernumber, String remarks);

    }
}
