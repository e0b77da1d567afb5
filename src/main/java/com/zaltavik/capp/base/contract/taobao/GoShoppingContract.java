package com.zaltavik.capp.base.contract.taobao;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.MemberbaseRequestBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of GoShoppingPresenter and its screens: GoShoppingFragment, GoShoppingChildFragment.
 */
public interface GoShoppingContract {

    /**
     * Both listed screens implement this View, so each must define all seven callbacks.
     */
    interface View extends BaseView {

        void showTbkActivityShopping(ShoppingIndexResponBean shoppingIndexResponBean, boolean flag);

        void showTbkActivityShoppingError();

        void showTbkActivityShoppingGoodListError();

        void showTbkActivityShoppingGoodListSuccess(List<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanList);

        void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean);

        void showShareRedEnvelope(NewBaseResponse newBaseResponse);

        void setMemberbaseSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void getTbkActivityShopping(boolean isChange);

        /**
         * aid, bid and keyword are three adjacent Strings, so a swap compiles without warning.
         */
        void getTbkActivityShoppingGoodList(int page, String aid, String bid, String keyword);

        void getShareRandRedRnvelopeGood();

        void shareRedEnvelope();

        /**
         * Takes the same MemberbaseRequestBean as SettingContract's setMemberbase, but the success
         * callback here has no isHead flag.
         */
        void setMemberbase(MemberbaseRequestBean memberbaseRequestBean);
    }
}
