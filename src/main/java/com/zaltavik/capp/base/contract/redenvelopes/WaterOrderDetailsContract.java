package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;

/**
 * Contract of WaterOrderDetailsPresenter and its screen: WaterOrderDetailsActivity.
 */
public interface WaterOrderDetailsContract {

    interface View extends BaseView {

        /**
         * Receives a single bean, while the list screen receives a List of the same type.
         */
        void showContent(WaterOrderListResponBean waterOrderListResponBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData(String id);
    }
}
