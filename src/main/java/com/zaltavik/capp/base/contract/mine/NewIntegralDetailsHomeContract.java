/*
 * Declares the presenter/view pair for integral details: rules by type, converse info, unlocking
 * by advert id and type, and a refresh hook on the View.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.NewWaterDetailsResponBean;
import com.zaltavik.capp.model.bean.response.RuleBean;

/**
 * Contract of NewIntegralDetailsHomePresenter and its screen: NewIntegralDetailsHomeActivity.
 */
public interface NewIntegralDetailsHomeContract {

    interface View extends BaseView {

        void showPtiguize(RuleBean responBean);

        void showConverseWaterDropInfo(NewWaterDetailsResponBean responBean);

        void unlockWaterDropSuccess();

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {

        void getPtiguize(String type);

        void getConverseWaterDropInfo();

        /**
         * advertId and advertType are both Strings and go in that order; success is reported with
         * no data.
         */
        void unlockWaterDrop(String advertId, String advertType);
    }
}
