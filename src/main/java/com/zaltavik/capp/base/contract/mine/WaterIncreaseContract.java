/*
 * Declares the presenter/view pair that fetches the integral service fee config and hands it to
 * the View as a ConfigIntegralResponBean.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.ConfigIntegralResponBean;

/**
 * Contract of WaterIncreasePresenter and its screen: DiamondsIncreaseActivity.
 */
public interface WaterIncreaseContract {

    interface View extends BaseView {

        void showConfigIntegralServiceFee(ConfigIntegralResponBean configIntegralResponBean);
    }

    interface Presenter extends BasePresenter<View> {

        void configIntegralServiceFee();
    }
}
