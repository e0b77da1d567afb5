/*
 * Declares the presenter/view pair for the address list: fetching the list, marking one address as
 * default and deleting one, each answered by its own View callback.
 */
package com.zaltavik.capp.base.contract.mine;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;

import java.util.List;

/**
 * Contract of AddressPresenter and its screen: AddressListActivity.
 */
public interface AddressContract {

    interface View extends BaseView {

        void showContent(List<AddressListResponBean> data);

        void showContentError();

        void editMemberAddressDefaultSuccess();

        void deleteMemberAddressSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * Addresses are identified by an int id here, the same type deleteMemberAddress takes.
         */
        void editMemberAddressDefault(int addressId);

        void deleteMemberAddress(int addressId);
    }
}
