/*
 * Declares the presenter/view pair for logistics: one call fetches a LogisticsInfoBean and fails
 * with an int code and message, and the other fetches a goods list with an argument-free error
 * callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.local.LogisticsInfoBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;

import java.util.List;

/**
 * Contract of LogisticsInfoPresenter and its screen: LogisticsInfoActivity.
 */
public interface LogisticsInfoContract {

    interface View extends BaseView {

        void showContent(LogisticsInfoBean data);

        void showErrorContent(int errorCode, String msg);

        void showGoodByCategoryId(List<RedEnvelopesGoodsDetailsBean> data);

        void showGoodByCategoryIdError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * order_id is an int here but a String in getGoodByCategoryId, so callers convert between
         * the two.
         */
        void getLogisticsInfo(int type, String item_id, int order_id);

        void getGoodByCategoryId(int index, String order_id);
    }
}
