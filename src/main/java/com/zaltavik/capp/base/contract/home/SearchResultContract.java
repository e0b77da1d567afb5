/*
 * Declares the presenter/view pair behind search results, where one Presenter call feeds two
 * separate success/error callback pairs on the View, one for a CouponGoodsResponseDetailsBean and
 * one for a list of RedEnvelopesGoodsDetailsBean.
 */
package com.zaltavik.capp.base.contract.home;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;

import java.util.List;

/**
 * Contract of SearchResultPresenter and its screen: SearchResultActivity.
 */
public interface SearchResultContract {

    interface View extends BaseView {

        void refreshData(String text);

        void showTbkSearchSuccess(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean);

        void showTbkSearchError();

        void showSearchRedGoodSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeanList);

        void showSearchRedGoodError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Every filter of a request is passed positionally, twelve arguments in all, so callers
         * must keep the order exactly; the three trailing Strings categoryId, listId and
         * categoryLevel can be swapped with no compile error.
         */
        void getdata(int firstSource, int source, int page, String name, int priceTypeShow, int priceTypeNum, int hascall, int priceTypeDefault, int priceTypeNew, String categoryId, String listId, String categoryLevel);
    }
}
