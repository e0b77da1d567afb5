/*
 * Declares the presenter/view pair for saving an address, where adding and editing both take an
 * AddressRequestBean and share the single View callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.AddressRequestBean;

/**
 * Contract of AddAddressPresenter and its screen: AddAddressActivity.
 */
public interface AddAddressContract {

    interface View extends BaseView {

        /**
         * Takes no argument, so the View cannot tell from the callback whether an add or an edit
         * finished.
         */
        void showContent();
    }

    interface Presenter extends BasePresenter<View> {

        void addData(AddressRequestBean bean);

        void editData(AddressRequestBean bean);
    }
}
