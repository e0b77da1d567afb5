package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.GoodPreferredInfo;
import com.zaltavik.capp.model.bean.response.TaokeListHeadInfoResponBean;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of TaobaoGoodsPresenter and its screens: TaobaoGoodsActivity,
 * SuperiorProductListActivity, SuperiorProductDetailsActivity, OrderRetrievalActivity,
 * TaobaoGoodsFragment.
 */
public interface TaobaoGoodsContract {

    /**
     * Five screens implement this View, so each must define all fifteen callbacks.
     */
    interface View extends BaseView {

        void refreshData(String result);

        void showGoodSelectionGoodListSuccess(List<CouponGoodsResponseDetailsBean> data);

        void showGoodSelectionGoodListError();

        void showTaobaoCateOne(List<TaokeListHeadInfoResponBean> indexResponBannerList);

        /**
         * Takes a single bean, while showTaobaoGoodListSuccess takes a List of the same type.
         */
        void showPddGoodListSuccess(CouponGoodsResponseDetailsBean data);

        void showTaobaoGoodListError();

        void showTaobaoGoodListSuccess(List<CouponGoodsResponseDetailsBean> data);

        void showTbkOrderBackSuccess(TbkOrderListResponBean result);

        void showTbkOrderBackError();

        void tbkOrderBackSuccess(NewBaseResponse result);

        void tbkOrderBackError();

        void showGoodSelectionInfo(GoodPreferredInfo data);

        /**
         * Receives the nested GoodPreferredInfo.Message list rather than a whole
         * GoodPreferredInfo.
         */
        void showGoodSelectionOrder(List<GoodPreferredInfo.Message> messages);

        void showTbkAuth(NewBaseResponse result);

        void showIdPrivilege(CouponGoodsTurnChain data);
    }

    interface Presenter extends BasePresenter<View> {

        void getGoodSelectionGoodList(int page);

        void getTaobaoCateOne(int type);

        /**
         * type and page are adjacent ints, and so are the Strings url and keyId; swaps compile
         * without warning.
         */
        void getTaobaoGoodList(int type, int page, String url, String keyId);

        /**
         * getTbkOrderBack and tbkOrderBack both take one String orderId; only the name tells them
         * apart.
         */
        void getTbkOrderBack(String orderId);

        void tbkOrderBack(String orderId);

        void getGoodSelectionInfo(CollectRequestBean requestBean);

        void getGoodSelectionOrder(String orderId);

        void tbkAuth(String orderId);

        void getIdPrivilege(String itemId);
    }
}
