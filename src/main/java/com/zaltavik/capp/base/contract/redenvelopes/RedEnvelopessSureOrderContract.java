package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

/**
 * Contract of RedEnvelopessSureOrderPresenter and its screen: RedEnvelopessSureOrderActivity.
 */
public interface RedEnvelopessSureOrderContract {

    interface View extends BaseView {

        void showConfirmOrderSuccess(RedEnvelopesGoodsResponBean data);

        void showPay(NewBaseResponse data);

        void showPayError(int error_code, String message);

        void showSelectedAddress(AddressListResponBean addressListResponBean);

        void isbindPwd();

        void nobindPwd();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no count, unlike the purchaseCount of createRedOrder.
         */
        void getConfirmOrder(String goods_id, String spec_id, String addressId, String redId);

        /**
         * Seven Strings in a row, password among them; only their order tells them apart, so call
         * sites must match it exactly.
         */
        void createRedOrder(String goodsId, String specId, String purchaseCount, String addressId, String password, String order_remark, String redId);

        void getIsbindPwd();
    }
}
