package com.zaltavik.capp.base.contract.mystores;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.MyStoreBean;

import java.util.List;

/**
 * Contract of MyStoresHomePresenter and its screens: MyStoresHomeActivity, MyStoresClaimActivity.
 */
public interface MyStoresHomeContract {

    /**
     * Both listed screens implement this View, so each must define all six callbacks, including
     * the reset ones.
     */
    interface View extends BaseView {

        void refreshData();

        void showClaimStoreList(MyStoreBean myStoreBean);

        void showClaimStoreListError();

        void showResetStoreList(List<MyStoreBean> myStoreBeanList);

        void showResetStoreLisError();

        void resetSelectStoreSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getClaimStoreList();

        void getResetStoreList(String store_id);

        /**
         * Both arguments are Strings, so swapping store_id and new_store_id compiles without
         * warning.
         */
        void resetSelectStore(String store_id, String new_store_id);
    }
}
