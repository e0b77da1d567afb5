/*
 * Binds a full product card for the brand street. It shows the title with a platform icon chosen
 * from the user type, plus the shop nick, the discounted price, monthly sales, the reserve price
 * with a line through it and the cover picture. A coupon badge appears only when the item has a
 * coupon. The red envelope badge switches between two styles depending on browse state. Any
 * exception while binding is printed, and the card is left as filled so far.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;

/**
 * 品牌街--通用产品主推适配器
 */
public class BrandSaleShopGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public BrandSaleShopGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        try {
            TextView tv_title = helper.getView(R.id.tv_title);
            // The icon resource comes from user_type, and getTextStrWithIconFormat draws it
            // together with the title.
            int resourceId = StringUtil.getTbkIconByType(item.getUser_type());
            StringUtil.getTextStrWithIconFormat(mContext, tv_title, item.getTitle(), resourceId);
            helper.setText(R.id.tv_shop_name, StringUtil.getNoNullString(item.getNick()));
            helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getPrice_after_discount()));
            helper.setText(R.id.tv_sale, "月销" + item.getVolume());
            TextView tv_original_price = helper.getView(R.id.tv_original_price);
            StringUtil.setCenterLineText(tv_original_price,"¥"+ item.getReserve_price());
            FixImageview fiv_good = helper.getView(R.id.fiv_good);//通用封面
            ImageLoader.load(mContext, item.getPict_url(),fiv_good);
            RRelativeLayout layout_coupons = helper.getView(R.id.layout_coupons);
            // Visibility is set in both branches because a recycled row may still be showing or
            // hiding the badge for an earlier item.
            if (item.isHas_coupon()) {
                layout_coupons.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_coupon_amount,StringUtil.getNoNullString(item.getCoupon_amount())+ "元");
            } else {
                layout_coupons.setVisibility(View.GONE);
            }

            RelativeLayout layout_give_water = helper.getView(R.id.layout_give_water);
            TextView tv_red_envelope_num = helper.getView(R.id.tv_red_envelope_num);  //转转赚
            ImageView iv_give_water = helper.getView(R.id.iv_give_water);

            // An unbrowsed item (is_browse 0) whose per-unit red envelope parses above zero gets
            // the purple stroll style and shows red_envelope_num_unit. Every other item gets the
            // white give-water style and shows red_envelope_num. For example, is_browse 0 with
            // unit "0.5" takes the first branch, while is_browse 1 takes the second whatever the
            // unit.
            if (item.getIs_browse() == 0 && StringUtil.getFloatByString(item.getRed_envelope_num_unit()) > 0){
                tv_red_envelope_num.setTextColor(ContextCompat.getColor(mContext,R.color.color_d503fe));
                iv_give_water.setImageResource(R.mipmap.icon_home_stroll);
                layout_give_water.setBackgroundResource(R.drawable.corner_ffebff_3);
                tv_red_envelope_num.setText(StringUtil.getNoNullString(item.getRed_envelope_num_unit()) + "红包");
            }else {
                tv_red_envelope_num.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                iv_give_water.setImageResource(R.mipmap.icon_home_give_water);
                layout_give_water.setBackgroundResource(R.drawable.shape_161616_646464_3);
                tv_red_envelope_num.setText(StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each row's id is its position index.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
