package com.zaltavik.capp.base.contract.redenvelopes;

import com.zaltavik.capp.base.BasePresenter;
import com.zaltavik.capp.base.BaseView;
import com.zaltavik.capp.model.bean.request.CollectRequestBean;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.GroupOrderInfoResponse;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;

import java.util.List;

/**
 * Contract of RedEnvelopesGoodsDetailsPresenter and its screen: RedEnvelopessGoodsDetailsActivity.
 */
public interface RedEnvelopesGoodsDetailsContract {

    /**
     * Fourteen callbacks; every implementing screen must define all of them.
     */
    interface View extends BaseView {

        void refreshPtigroupList();

        void setMemberbaseSuccess();

        void showRedGoodInfo(RedEnvelopesGoodsResponBean redEnvelopesGoodsResponBean);

        /**
         * Error callbacks that take a code and text get both; showAddressListError gets neither.
         */
        void showRedGoodInfoError(int code, String text);

        void addMemberGoodCollectSuccess(NewBaseResponse newBaseResponse);

        void deleteMemberGoodCollectOneSuccess();

        void showGoodSpecDetail(RedEnvelopesGoodsResponBean.Good good, int value);

        void showOrderInfo(GroupOrderInfoResponse groupOrderInfoResponse);

        void showPticonfirmationOrder(GroupOrderInfoResponse groupOrderInfoResponse);

        void showAddressList(List<AddressListResponBean> addressListResponBeanList);

        void showAddressListError();

        void checkRedOrderSuccess();

        void checkRedOrderError(int code, String text);

        void tbkActivityShoppingRewardSuccess(NewBaseResponse newBaseResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getRedGoodInfo(String goodId, String redId);

        void addMemberGoodCollect(CollectRequestBean collectRequestBean);

        void deleteMemberGoodCollectOne(CollectRequestBean collectRequestBean);

        void getGoodSpecDetail(String good_id, int type, int position, String spec_id);

        /**
         * Seven positional arguments, six of them Strings; a swapped id compiles without warning,
         * so match this order exactly.
         */
        void getOrderInfo(String good_id, String spec_id, String group_id, String addressId, int goodType, String group_good_id, String group_spec_id);

        /**
         * Same shape as getOrderInfo, with the int named type instead of goodType in fifth place.
         */
        void pticonfirmationOrder(String good_id, String spec_id, String group_id, String addressId, int type, String group_good_id, String group_spec_id);

        void getAddressList();

        /**
         * num is a String, not an int, so the type does not check the count.
         */
        void checkRedOrder(String goods_id, String spec_id, String num, String red_id);

        void getTbkActivityShoppingReward(String goods_id, String type, String mShareOrderId);

        void shareGoods(String goods_id, String type);
    }
}
