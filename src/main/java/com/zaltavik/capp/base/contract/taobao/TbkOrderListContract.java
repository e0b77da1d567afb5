package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of TbkOrderListPresenter and its screens: TbkOrderListActivity,
 * TbkMyOrderStatusListFragment.
 */
public interface TbkOrderListContract {

    interface View extends BaseView {

        void refreshContent();

        void showTbkOrdeTip(NewBaseResponse tipBean);

        void showTbkOrderList(List<TbkOrderListResponBean> listBeans);

        void showTbkOrderListError();

        void showOrderDeleteSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getTbkOrdeTip();

        /**
         * Three ints then a String; page, orderType and orderStatusPosition can be swapped without
         * a compile error.
         */
        void getTbkOrderList(int page, int orderType, int orderStatusPosition, String taobaoType);

        void ptitakeDelivery(String orderId);

        /**
         * Needs taobaoType as well as orderId, unlike the orderDelete in the details contract.
         */
        void orderDelete(String orderId, String taobaoType);
    }
}
