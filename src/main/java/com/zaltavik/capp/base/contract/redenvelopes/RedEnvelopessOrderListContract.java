package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayReslut;

import java.util.List;

/**
 * Contract of RedEnvelopessOrderListPresenter and its screen: RedEnvelopessOrderListFragment.
 */
public interface RedEnvelopessOrderListContract {

    /**
     * Close to RedEnvelopessOrderDetailsContract.View but without the logistics callbacks; a
     * change to one is not applied to the other.
     */
    interface View extends BaseView {

        void refreshContent();

        void showPaySuccess(PayReslut payReslut);

        void showRedOrderList(List<RedEnvelopessOrderListResponBean> pintuanOrderListResponBeans);

        void showRedOrderListError();

        /**
         * Takes no id; only the presenter's ptitakeDelivery takes the orderid.
         */
        void ptitakeDelivery();

        void showPtiptGoodsShare(ShareResponBean shareResponBean);

        void showPayInfo(RechargeInfoResponBean data);

        void showOrderPaySucess(NewBaseResponse newBaseResponse);

        void showOrderPayFail(int code, String msg);

        void showOrderDeleteSuccess();

        void showOrderCancelSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * order_status is an int next to the int page, so swapping them compiles.
         */
        void getRedOrderList(int page, int order_status, String notint);

        void ptitakeDelivery(String orderid);

        void getPtiptGoodsShare(String group_order_id, String no);

        void payInfo(PayInfoRequestBean requestBean);

        void orderPaySucess(PayInfoRequestBean requestBeaninfo);

        void orderDelete(String order_id);

        void orderCancel(String order_id);
    }
}
