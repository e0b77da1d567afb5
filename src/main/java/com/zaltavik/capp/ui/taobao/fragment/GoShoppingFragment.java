/*
 * Hosts a shopping activity page made of a share button and a GoShoppingChildFragment in fl_goods
 * that lists the goods. A share click opens a loading dialog and calls the presenter;
 * showShareRedEnvelope closes it with a toast. The child is added either at once from the
 * arguments or later, when the presenter's tab answer reaches showTbkActivityShopping.
 */
package com.zaltavik.capp.ui.taobao.fragment;

import android.os.Bundle;

import com.zaltavik.capp.R;
import com.zaltavik.capp.base.BaseFragment;
import com.zaltavik.capp.base.contract.taobao.GoShoppingContract;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.RedRnvelopeGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.ShoppingIndexResponBean;
import com.zaltavik.capp.model.http.response.NewBaseResponse;
import com.zaltavik.capp.presenter.taobao.GoShoppingPresenter;
import com.zaltavik.capp.util.LoadingDialogUtils;

import java.util.List;

/**
 * Shopping activity page: a "share red envelope" button over the activity's goods
 * (GoShoppingChildFragment, which gets this fragment's arguments "aid", "bid" and "keyword").
 * Without a "keyword" argument the activity's first tab (getTbkActivityShopping) names the goods.
 */
public class GoShoppingFragment extends BaseFragment<GoShoppingPresenter> implements GoShoppingContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_go_shopping;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        getView().findViewById(R.id.tv_share_red_envelope).setOnClickListener(v -> {
            LoadingDialogUtils.show(activity);
            mPresenter.shareRedEnvelope();
        });
        // A child already in fl_goods, such as one the FragmentManager restored when the fragment
        // was recreated, is kept, so a second goods list is not stacked over it.
        if (getChildFragmentManager().findFragmentById(R.id.fl_goods) != null) {
            return;
        }
        if (getArguments() != null && getArguments().getString("keyword") != null) {
            addGoods(getArguments());
        } else {
            mPresenter.getTbkActivityShopping(false);
        }
    }

    private void addGoods(Bundle arguments) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_goods, GoShoppingChildFragment.newInstance(arguments))
                .commit();
    }

    @Override
    public void showShareRedEnvelope(NewBaseResponse newBaseResponse) {
        // Closes the dialog opened by the share button's click before the toast.
        LoadingDialogUtils.dismissDialog_ios();
        showShortToast("分享成功");
    }

    @Override
    public void showTbkActivityShopping(ShoppingIndexResponBean shoppingIndexResponBean, boolean flag) {
        // Without a response, or with an empty h_json list, no child is added and fl_goods stays
        // empty.
        if (shoppingIndexResponBean == null || shoppingIndexResponBean.getH_json() == null
                || shoppingIndexResponBean.getH_json().isEmpty()) {
            return;
        }
        // Only the first tab is used. Its key becomes the child's keyword argument, next to its
        // aid and bid.
        ShoppingIndexResponBean tab = shoppingIndexResponBean.getH_json().get(0);
        Bundle arguments = new Bundle();
        arguments.putString("aid", tab.getAid());
        arguments.putString("bid", tab.getBid());
        arguments.putString("keyword", tab.getKey());
        addGoods(arguments);
    }

    /**
     * Left empty, so a failed tab request adds no child.
     */
    @Override
    public void showTbkActivityShoppingError() {
    }

    @Override
    public void showTbkActivityShoppingGoodListError() {
    }

    @Override
    public void showTbkActivityShoppingGoodListSuccess(List<CouponGoodsResponseDetailsBean> couponGoodsResponseDetailsBeanList) {
    }

    @Override
    public void showShareRandRedRnvelopeGood(RedRnvelopeGoodsResponseDetailsBean redRnvelopeGoodsResponseDetailsBean) {
    }

    @Override
    public void setMemberbaseSuccess() {
    }
}
