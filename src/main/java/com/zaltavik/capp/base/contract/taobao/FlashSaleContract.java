package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.TaoKeGoodsListRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.FlsahSaleIndexResponBean;

import java.util.List;

/**
 * Contract of FlashSalePresenter and its screens: FlashSaleActivity, FlashSaleFragment.
 */
public interface FlashSaleContract {

    /**
     * Both listed screens implement this View, so each must define all five callbacks.
     */
    interface View extends BaseView {

        void refreshData(String goodsId);

        void showFlashInfo(FlsahSaleIndexResponBean info);

        void showFlashGoodListSuccess(List<CouponGoodsResponseDetailsBean> info);

        void showFlashGoodListError();

        void openFlashRemindSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getFlashInfo();

        /**
         * aid and keyword are both Strings, so a swap compiles without warning.
         */
        void getFlashGoodList(int page, String aid, String keyword);

        void openFlashRemind(TaoKeGoodsListRequestBean flashGoodsResponBean);
    }
}
