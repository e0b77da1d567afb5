package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.response.IndexResponseBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of RedEnvelopessShoppingPresenter and its screens: RedEvnvelopessShoppingFragment,
 * RedEvnvelopessShoppingChildFragment.
 */
public interface RedEnvelopessShoppingContract {

    /**
     * Both listed screens implement this View, so each must define all eleven callbacks.
     */
    interface View extends BaseView {

        void refreshData(String text);

        void toExchge();

        void showRedIndexData(IndexResponseBean indexResponseBean);

        void showRedIndexDataError();

        void showRedRedRecommendSuccess(List<RedEnvelopesGoodsDetailsBean> redEnvelopesGoodsDetailsBeanList);

        void showRedRedRecommendError();

        /**
         * Receives the raw NewBaseResponse, so reading the count out of it is left to the view.
         */
        void showUnreadMessageCount(NewBaseResponse newBaseResponse);

        void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean);

        void showShareRedEnvelope(NewBaseResponse newBaseResponse);

        void showTbkActivityShopping(NewBaseResponse newBaseResponse);

        void showTbkActivityShoppingError();
    }

    interface Presenter extends BasePresenter<View> {

        void getRedIndex();

        /**
         * category_level and category_id are adjacent Strings, so a swap compiles without warning;
         * tag is an int.
         */
        void getRedRedRecommend(int page, String category_level, String category_id, int tag);

        void getUnreadMessageCount();

        void getShareRandRedRnvelopeGood();

        void shareRedEnvelope();

        void getTbkActivityShopping();
    }
}
