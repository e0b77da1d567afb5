/*
 * Declares the RechargePhoneBill presenter calls and the view callbacks that answer them: config
 * loading, a number lookup that has both success and error callbacks, and creating and querying an
 * order.
 */
package com.zaltavik.capp.base.contract.thirdservices;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.TelephoneChargesRequestBean;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

public interface RechargePhoneBillContract {

    interface View extends BaseView {

        void showHuafeiConfig(TelephoneChargesResponBean responBean);

        void showMobileHomeLocation(TelephoneChargesResponBean responBean);

        void showMobileHomeLocationError();

        void createWeikeMobileOrderSuccess(NewBaseResponse response);

        void queryWeikeMobileOrderSuccess(NewBaseResponse response);
    }

    interface Presenter extends BasePresenter<RechargePhoneBillContract.View> {

        void getHuafeiConfig();

        void getMobileHomeLocation(String mobileNumber);

        /**
         * Creating an order takes a full TelephoneChargesRequestBean, while the later query needs
         * only agentOrderNo; both results reach the view as a NewBaseResponse.
         */
        void createWeikeMobileOrder(TelephoneChargesRequestBean bean);

        void queryWeikeMobileOrder(String agentOrderNo);
    }
}
