package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;

/**
 * Two-column goods card (adapter_home_recommend_item_good): image, title with the platform icon,
 * coupon, red envelope, price, original price, monthly sales and shop.
 */
public class GoShoppingAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    /**
     * 2 when every item is a Pinduoduo goods (PddSpecialAreaActivity); otherwise each item's
     * user_type picks the platform icon.
     */
    private int type;

    /**
     * The Pinduoduo area the list belongs to (pdd_goods_type 1-4); the items of every area look
     * the same.
     */
    private int pddType;

    public GoShoppingAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Read in every convert call. Set it before data arrives, or notify the adapter afterwards, so
     * that rows already bound pick it up.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setPddType(int pddType) {
        this.pddType = pddType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // setType(2) overrides each item's user_type, so every row gets the "2" icon. Any other
        // type uses the item's own user_type.
        String platform = type == 2 ? "2" : item.getUser_type();
        StringUtil.getTextStrWithIconFormat(mContext, tvTitle, item.getTitle(), StringUtil.getTbkIconByType(platform));
        helper.setText(R.id.tv_shop_name, StringUtil.getNoNullString(item.getNick()));
        helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getPrice_after_discount()));
        helper.setText(R.id.tv_sale, "月销" + StringUtil.getNoNullString(item.getVolume()));
        StringUtil.setCenterLineText(helper.getView(R.id.tv_original_price), "¥" + StringUtil.getNoNullString(item.getReserve_price()));
        // Goods not browsed yet that pay per browse show that amount in the purple style; the
        // others show the total red envelope.
        TextView tvRedEnvelope = helper.getView(R.id.tv_red_envelope_num);
        ImageView ivGiveWater = helper.getView(R.id.iv_give_water);
        View layoutGiveWater = helper.getView(R.id.layout_give_water);
        // Both branches set the color, icon, background and text. Holders are recycled, so a
        // setter missing from one branch would keep the previous row's style. Setting is_browse to
        // 1 and rebinding moves a row to the second branch.
        if (item.getIs_browse() == 0 && StringUtil.getFloatByString(item.getRed_envelope_num_unit()) > 0) {
            tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.color_d503fe));
            ivGiveWater.setImageResource(R.mipmap.icon_home_stroll);
            layoutGiveWater.setBackgroundResource(R.drawable.corner_ffebff_3);
            tvRedEnvelope.setText(StringUtil.getNoNullString(item.getRed_envelope_num_unit()) + "红包");
        } else {
            tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ivGiveWater.setImageResource(R.mipmap.icon_home_give_water);
            layoutGiveWater.setBackgroundResource(R.drawable.shape_161616_646464_3);
            tvRedEnvelope.setText(StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
        }
        FixImageview ivGood = helper.getView(R.id.fiv_good);
        ImageLoader.load(mContext, item.getPict_url(), ivGood);
        // The coupon row's visibility is set both ways because a recycled holder may still show
        // the previous item's coupon.
        if (item.isHas_coupon()) {
            helper.getView(R.id.layout_coupons).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_amount, StringUtil.getNoNullString(item.getCoupon_amount()) + "元");
        } else {
            helper.getView(R.id.layout_coupons).setVisibility(View.GONE);
        }
    }
}
