/*
 * Binds each bean of the superior product list to a card. It shows the title, discounted and "¥"
 * reserve prices, sales count, a coupon block, a red-envelope block, a watcher count and the
 * picture. Unlike the other adapters in this package, convert has no try block, so an exception
 * from any step propagates out of binding.
 */
package com.zaltavik.capp.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * 优选商品列表适配器
 */
public class SuperiorProductAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public SuperiorProductAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean bean) {
        //标题
         helper.setText(R.id.tv_title, bean.getTitle());

        //现价
         helper.setText(R.id.tv_price, StringUtil.getNoLastZero(bean.getPrice_after_discount()));

        //销量
         helper.setText(R.id.tv_sale,bean.getVolume()+"人已买");

        //原价
         TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        StringUtil.setCenterLineText(tvOriginalPrice, "¥"+StringUtil.getNoLastZero(bean.getReserve_price()));

        // The coupon block is shown or hidden on every bind, so a recycled card does not keep
        // another item's coupon visibility.
        RRelativeLayout layoutCoupons = helper.getView(R.id.layout_coupons);
        if (bean.isHas_coupon()){
            layoutCoupons.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_amount,StringUtil.getNoNullString(bean.getCoupon_amount())+"元");
        }else {
            layoutCoupons.setVisibility(View.GONE);
        }

        //大红包
        LinearLayout layoutGiveWater = helper.getView(R.id.layout_give_water);
        TextView tvRedEnvelope = helper.getView(R.id.tv_red_envelope_num);
        // The 逛 style with red_envelope_num_unit needs is_browse 0 and a unit above zero via
        // getFloatByString. Any other case, such as is_browse 1, shows 送 with red_envelope_num.
        // Both branches set background, color and text.
        if (bean.getIs_browse()==0&& StringUtil.getFloatByString(bean.getRed_envelope_num_unit()) >0) {
            layoutGiveWater.setBackgroundResource(R.mipmap.icon_superior_product_guang_red);
            tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.color_d402fe));
            tvRedEnvelope.setText("逛"+StringUtil.getNoNullString(bean.getRed_envelope_num_unit()) + "红包");
        } else {
            layoutGiveWater.setBackgroundResource(R.mipmap.icon_superior_product_send_red);
            tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e00));
            tvRedEnvelope.setText("送"+ StringUtil.getNoNullString(bean.getRed_envelope_num()) + "红包");
        }

        //多少人观看了
        RTextView tvBrowseNum = helper.getView(R.id.tv_browse_member_count);
        // The count is concatenated as is, so 35 becomes 35人观看.
        tvBrowseNum.setText(bean.getBrowse_member_count() + "人观看");

        RoundedImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoader.load(mContext, bean.getPict_url(), ivImage);
    }
    @Override
    public long getItemId(int position) {
        // Ids track positions, not items, so they change when rows shift.
        return position;
    }
}
