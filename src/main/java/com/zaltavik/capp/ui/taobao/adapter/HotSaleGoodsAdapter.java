/*
 * Binds one hot-sale goods row from a CouponGoodsResponseDetailsBean: the platform icon from the
 * item's user_type, title, price, struck-through original price, sold count, red envelope total,
 * picture and coupon, then a ranking badge chosen by the row's position. RecyclerView calls
 * convert again for recycled views, so each optional piece is set to shown or hidden on every
 * bind.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;

/**
 * Hot-sale ranking row (adapter_hot_sale_goods): the first three rows carry a ranking badge.
 */
public class HotSaleGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public HotSaleGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(StringUtil.getTbkIconByType(item.getUser_type()));
        TextView tvTitle = helper.getView(R.id.tv_title);
        StringUtil.getTextStrFormat(tvTitle, "AA", item.getTitle());
        helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getPrice_after_discount()));
        StringUtil.setCenterLineText(helper.getView(R.id.tv_original_price), "¥" + StringUtil.getNoNullString(item.getReserve_price()));
        helper.setText(R.id.tv_sale, "已售" + StringUtil.getNoNullString(item.getVolume()));
        helper.setText(R.id.tv_red_envelope_num, StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
        FixImageview ivGood = helper.getView(R.id.fiv_good);
        ImageLoader.load(mContext, item.getPict_url(), ivGood);
        // The coupon block is hidden in the else branch because a recycled row may still show the
        // coupon of an earlier item.
        if (item.isHas_coupon()) {
            helper.getView(R.id.layout_coupons).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_amount, StringUtil.getNoNullString(item.getCoupon_amount()) + "元");
        } else {
            helper.getView(R.id.layout_coupons).setVisibility(View.GONE);
        }
        ImageView ivRanking = helper.getView(R.id.iv_ranking);
        // Uses the row's layout position: rows 0, 1 and 2 get the first, second and third badge.
        // Row 3 and below hide the badge, which also clears one left on a recycled view.
        switch (helper.getLayoutPosition()) {
            case 0:
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_hot_first);
                break;
            case 1:
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_hot_second);
                break;
            case 2:
                ivRanking.setVisibility(View.VISIBLE);
                ivRanking.setImageResource(R.mipmap.icon_hot_thrid);
                break;
            default:
                ivRanking.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reports the position as the id, so an id belongs to a slot in the list rather than to a
     * particular goods item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
