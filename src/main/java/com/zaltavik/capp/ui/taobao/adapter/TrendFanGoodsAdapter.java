/*
 * Binds one coupon goods row per CouponGoodsResponseDetailsBean: type icon, formatted title,
 * discounted and original price, red-envelope count, product image, and a coupon amount shown only
 * when the item has one. The whole bind sits in one try block, so an exception at any step skips
 * the rest of that row's binding.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;

public class  TrendFanGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public TrendFanGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        try {
            ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(StringUtil.getTbkIconByType(item.getUser_type()));
            TextView tvTitle = helper.getView(R.id.tv_title);
            // The title goes through StringUtil.getTextStrFormat with a fixed marker string
            // instead of a plain setText.
            StringUtil.getTextStrFormat(tvTitle, "AA",item.getTitle());
            helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getPrice_after_discount()));
            TextView originalPriceView = helper.getView(R.id.tv_original_price);
            // The original price gets a "¥" prefix and is passed through
            // StringUtil.setCenterLineText.
            StringUtil.setCenterLineText(originalPriceView, "¥" + item.getReserve_price());
            helper.setText(R.id.tv_red_envelope_num, StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
            FixImageview imageView = helper.getView(R.id.fiv_good);
            ImageLoader.load(mContext, item.getPict_url(), imageView);
            RRelativeLayout layoutCoupons = helper.getView(R.id.layout_coupons);
            // The coupon block is set to shown or hidden on every bind, so a recycled view never
            // keeps the coupon of an earlier item.
            if (item.isHas_coupon()) {
                layoutCoupons.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_coupon_amount,
                        StringUtil.getNoNullString(item.getCoupon_amount()) + "元");
            } else {
                layoutCoupons.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
