package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;

import java.util.List;

/**
 * Contract of BrandSalePresenter and its screens: BrandSaleHomeActivity,
 * BrandSaleShopGoodActivity.
 */
public interface BrandSaleContract {

    interface View extends BaseView {

        void refreshData(String str);

        void showBrandIndexGoodListSuccess(List<BrandIndexResponBean> brandIndexResponBeans);

        void showBrandIndexGoodListError();

        /**
         * Receives a single BrandIndexResponBean, while the index callback receives a List of
         * them.
         */
        void showBrandGoodListSuccess(BrandIndexResponBean beans);

        void showBrandGoodListError();
    }

    interface Presenter extends BasePresenter<View> {

        void getBrandIndexGoodList();

        /**
         * page then brandId; the index request takes no arguments.
         */
        void getBrandGoodList(int page, String brandId);
    }
}
