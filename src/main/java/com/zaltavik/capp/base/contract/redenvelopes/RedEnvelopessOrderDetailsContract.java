package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.request.PayInfoRequestBean;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RechargeInfoResponBean;
import com.zaltavik.capp.model.bean.response.ShareResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.pay.PayReslut;

/**
 * Contract of RedEnvelopessOrderDetailsPresenter and its screens: NewWaterOrderDetailsActivity,
 * RedEnvelopessOrderDetailsActivity.
 */
public interface RedEnvelopessOrderDetailsContract {

    /**
     * Two screens implement this View, so each must define all eleven callbacks, including the
     * payment and logistics ones it may not show.
     */
    interface View extends BaseView {

        void showPaySuccess(PayReslut payReslut);

        void showContent(PintuanOrderDetailsResponBean pintuanOrderDetailsResponBean);

        void ptitakeDelivery();

        void showPtiptGoodsShare(ShareResponBean shareResponBean);

        void showPayInfo(RechargeInfoResponBean rechargeInfoResponBean);

        void showOrderPaySucess(NewBaseResponse newBaseResponse);

        void showOrderPayFail(int code, String text);

        void showOrderDeleteSuccess();

        void showOrderCancelSuccess();

        void showLogisticsInfo(LogisticsInfoBean logisticsInfoBean);

        void showErrorLogisticsInfo(int code, String text);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(int type, String order_id);

        void ptitakeDelivery(String order_id);

        /**
         * Both arguments are Strings; group_order_id comes first.
         */
        void getPtiptGoodsShare(String group_order_id, String no);

        void payInfo(PayInfoRequestBean requestBean);

        /**
         * Takes the same request type as payInfo, so a bean built for one can be passed to the
         * other.
         */
        void orderPaySucess(PayInfoRequestBean requestBeaninfo);

        void orderDelete(String order_id);

        void orderCancel(String order_id);

        /**
         * An int followed by a String orderId, the same shape as getData.
         */
        void getLogisticsInfo(int mType, String orderId);
    }
}
