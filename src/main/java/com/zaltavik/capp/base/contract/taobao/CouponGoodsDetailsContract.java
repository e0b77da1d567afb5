package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

/**
 * Contract of CouponGoodsDetailsPresenter and its screen: NewCouponGoodsDetailsActivity.
 */
public interface CouponGoodsDetailsContract {

    /**
     * Fifteen callbacks, all of which the implementing screen must define.
     */
    interface View extends BaseView {

        void refreshData(String goodsId);

        void setMemberbaseSuccess();

        void showTbkGoodInfo(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean);

        void showTbkGoodInfoError();

        void addMemberGoodCollectSuccess(NewBaseResponse newBaseResponse);

        void deleteMemberGoodCollectOneSuccess();

        void showTbkAuth(NewBaseResponse newBaseResponse);

        void tbkActivityShoppingRewardSuccess(NewBaseResponse newBaseResponse);

        void showTbkRecommendSuccess(CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBeanPagination);

        void showTbkRecommendError();

        void showIdPrivilege(CouponGoodsTurnChain couponGoodsTurnChain);

        void ceatePddTglinkSuccess(CouponGoodsTurnChain couponGoodsTurnChain);

        void checkPddAuthSuccess(CouponGoodsTurnChain couponGoodsTurnChain);

        void shoppingTimingSuccess();

        void shoppingTimingError();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Four String arguments; getIdPrivilege takes a different order, with good_type first.
         */
        void getTbkGoodInfo(String good_id, String good_type, String goods_sign, String search_id);

        void addMemberGoodCollect(CollectRequestBean requestBean);

        void deleteMemberGoodCollectOne(CollectRequestBean requestBean);

        void tbkAuth(String session);

        void getTbkActivityShoppingReward(String good_id, String good_type, String tpwd);

        /**
         * After page, the first three match getTbkGoodInfo; list_id takes the place of search_id.
         */
        void getTbkRecommend(int page, String good_id, String good_type, String goods_sign, String list_id);

        /**
         * good_type comes before good_id here, the reverse of getTbkGoodInfo and getTbkRecommend.
         */
        void getIdPrivilege(String good_type, String good_id, String search_id, String goods_sign);

        void stathopping(String type);

        /**
         * Takes no arguments, unlike the other goods requests.
         */
        void ceatePddTglink();

        void checkPddAuth();

        void shoppingTiming(String id, String type);
    }
}
