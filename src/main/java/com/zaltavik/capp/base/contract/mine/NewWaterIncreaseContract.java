/*
 * Declares the presenter/view pair for moving water drops to another phone number, with two calls
 * and one success callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;

/**
 * Contract of NewWaterIncreasePresenter and its screen: NewIntegralIncreaseFragment.
 */
public interface NewWaterIncreaseContract {

    interface View extends BaseView {

        void showWaterDropOutSuccess();

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * waterDropGive and waterDropOut take the same three Strings in the same order:
         * payPassword, getterPhone, movePoint.
         */
        void waterDropGive(String payPassword, String getterPhone, String movePoint);

        void waterDropOut(String payPassword, String getterPhone, String movePoint);
    }
}
