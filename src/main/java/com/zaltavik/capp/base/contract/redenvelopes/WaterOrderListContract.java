package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.WaterOrderListResponBean;

import java.util.List;

/**
 * Contract of WaterOrderListPresenter and its screen: WaterOrderListActivity.
 */
public interface WaterOrderListContract {

    interface View extends BaseView {

        void showContent(List<WaterOrderListResponBean> waterOrderListResponBeanList);

        /**
         * The error callback carries no code or message.
         */
        void showContentError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Paged by page alone; there is no filter argument.
         */
        void getData(int page);
    }
}
