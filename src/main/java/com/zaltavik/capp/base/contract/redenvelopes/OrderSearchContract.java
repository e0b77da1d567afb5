package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;

import java.util.List;

/**
 * Contract of OrderSearchPresenter and its screen: OrderSearchActivity.
 */
public interface OrderSearchContract {

    interface View extends BaseView {

        void showRedOrderList(List<RedEnvelopessOrderListResponBean> redEnvelopessOrderList);

        void showRedOrderListError();

        void showTbkOrderList(List<TbkOrderListResponBean> list);

        void showTbkOrderListError();

        /**
         * This takes no arguments, while the presenter's ptitakeDelivery takes the orderId;
         * renaming one does not rename the other.
         */
        void ptitakeDelivery();

        void showOrderDeleteSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getRedOrderList(int page, int type, String str);

        void ptitakeDelivery(String orderId);

        void orderDelete(String orderId);

        /**
         * Differs from orderDelete only by the extra goodType argument.
         */
        void orderThirdDelete(String orderId, String goodType);
    }
}
