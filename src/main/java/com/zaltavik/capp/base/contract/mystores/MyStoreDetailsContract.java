package com.zaltavik.capp.base.contract.mystores;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.MyStoreDetailsBean;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;

/**
 * Contract of MyStoreDetailsPresenter and its screens: MyStoreDetailsActivity,
 * MyStoreProfitActivity.
 */
public interface MyStoreDetailsContract {

    /**
     * Every screen listed above implements this View, so each must define all four callbacks, even
     * ones it does not use.
     */
    interface View extends BaseView {

        void showStoreInfo(MyStoreDetailsBean retJson);

        void showClaimStoreFundListSuccess(RedBeanDetailsResponBean beans);

        void showClaimStoreFundListError();

        void refreshData();
    }

    interface Presenter extends BasePresenter<View> {

        void getStoreInfo(String store_id);

        void getClaimStoreFundList(int page, String store_id, String end_at);

        /**
         * Unlike getClaimStoreFundList, this takes no store_id.
         */
        void getClaimStoreFundListWithout(int page, String end_at);
    }
}
