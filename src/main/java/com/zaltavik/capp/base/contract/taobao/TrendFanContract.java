/*
 * Declares both sides of a view–presenter pair for four product lists. For each list, the
 * presenter has a call that fetches header data and a paged call that fetches goods. The view has
 * a header callback taking TaokeListHeadInfoResponBean, plus a success and an error callback for
 * the goods. The presenter is tied to this View through BasePresenter<View>.
 */
package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;

import java.util.List;

/**
 * Contract of TrendFanPresenter and its screens: TrendFanActivity, DailyExplosionActivity,
 * ParcelPostActivity, HotSaleActivity, ParcelPostFragment, HotSaleFragment.
 */
public interface TrendFanContract {

    interface View extends BaseView {

        void refreshData(String goodsId);

        void showTrendFan(TaokeListHeadInfoResponBean info);

        /**
         * Only this success callback receives a List; the other three goods success callbacks each
         * receive a single CouponGoodsResponseDetailsBean.
         */
        void showTrendFanGoodListSuccess(List<CouponGoodsResponseDetailsBean> info);

        void showTrendFanGoodListError();

        void showDailyBotStyle(TaokeListHeadInfoResponBean info);

        void showDailyBotStyleGoodListSuccess(CouponGoodsResponseDetailsBean info);

        void showDailyBotStyleGoodListError();

        void showLowPriceIndex(TaokeListHeadInfoResponBean info);

        void showLowPriceGoodIndexSuccess(CouponGoodsResponseDetailsBean info);

        void showLowPriceGoodIndexError();

        void showHotSale(TaokeListHeadInfoResponBean info);

        void showHotSaleGoodListSuccess(CouponGoodsResponseDetailsBean info);

        void showHotSaleGoodListError();
    }

    interface Presenter extends BasePresenter<View> {

        void getTrendFan();

        void getTrendFanGoodList(int page);

        void getDailyBotStyle(int triggerType);

        /**
         * Unlike the low-price and hot-sale list calls, this one takes triggerType and index
         * instead of salePosition.
         */
        void getDailyBotStyleGoodList(int page, int triggerType, int index, String activityId);

        void getLowPriceIndex();

        void getLowPriceGoodIndex(int page, int salePosition, String activityId);

        void getHotSale();

        void getHotSaleGoodList(int page, int salePosition, String activityId);
    }
}
