package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.model.bean.response.PintuanOrderDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;

import java.util.List;

/**
 * Contract of NewAloneOrderPaystatusPresenter and its screen: NewAloneOrderPaystatusActivity.
 */
public interface NewAloneOrderPaystatusContract {

    /**
     * Goods, order detail and banner each have their own success and error callback, and an
     * implementer must define both.
     */
    interface View extends BaseView {

        void showGoodByCategoryId(List<RedEnvelopesGoodsDetailsBean> list);

        void showGoodByCategoryIdError();

        void showOrderDetail(PintuanOrderDetailsResponBean mPintuanOrderDetailsResponBean);

        void showOrderDetailError();

        void showRedOrderBanner(List<IndexRotation> list);

        void showRedOrderBannerError();
    }

    interface Presenter extends BasePresenter<View> {

        void getGoodByCategoryId(int page, String orderId);

        void getOrderDetail(String orderId);

        /**
         * Takes no arguments, so this request does not depend on the order id.
         */
        void getRedOrderBanner();
    }
}
