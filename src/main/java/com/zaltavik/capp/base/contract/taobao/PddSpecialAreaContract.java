package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;

/**
 * Contract of PddSpecialAreaPresenter and its screen: PddSpecialAreaActivity.
 */
public interface PddSpecialAreaContract {

    interface View extends BaseView {

        void refreshData(String goodId);

        void showPddBotStyle(TaokeListHeadInfoResponBean bean);

        /**
         * Receives a single bean rather than a List.
         */
        void showPddBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean bean);

        void showPddBotStyleGoodListError();
    }

    interface Presenter extends BasePresenter<View> {

        void getPddBotStyle(int type);

        /**
         * type and page are adjacent ints; swapping them compiles, so keep this order.
         */
        void getPddBotStyleGoodList(int type, int page, String listId);
    }
}
