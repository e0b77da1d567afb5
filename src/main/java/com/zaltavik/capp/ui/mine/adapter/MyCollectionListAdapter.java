/*
 * Binds favourited goods into rows showing a selection image, the product picture, title, price,
 * coupon block, red-envelope badge and a failure state. The adapter-wide isShow flag, set through
 * setImageShow, decides whether the selection image appears at all. Each bean's own selected flag
 * picks which selection image is used. Goods of type 3 get an exchange-style layout and all other
 * types a purchase-style layout. The steps run in order so that later ones override earlier ones:
 * the failure check at the end hides the price, buy button, badge and coupons whatever the type
 * and badge logic set.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.MyCollectionResponBean;
import com.zaltavik.capp.util.StringUtil;

public class MyCollectionListAdapter extends BaseQuickAdapter<MyCollectionResponBean, BaseViewHolder> {

    /**
     * Shared by all rows. Rows that are already bound keep their old visibility until they are
     * bound again.
     */
    private boolean isShow;

    public MyCollectionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setImageShow(boolean show) {
        isShow = show;
    }

    public boolean getImageShow() {
        return isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionResponBean item) {
        ImageView ivCollectionSelected = helper.getView(R.id.iv_selected);
        if (item.isSelected()) {
            ivCollectionSelected.setImageResource(R.mipmap.icon_collection_selected);
        } else {
            ivCollectionSelected.setImageResource(R.mipmap.icon_collection_unselected);
        }

        RoundedImageView imageView = helper.getView(R.id.iv_goods_url);

        // Visibility depends only on the adapter flag, while the image chosen above depends on the
        // bean.
        ivCollectionSelected.setVisibility(isShow ? View.VISIBLE : View.GONE);

        ImageLoader.load(mContext, item.getItem_img(), imageView);
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvRmb = helper.getView(R.id.tv_rmb);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvRedEnvelop = helper.getView(R.id.tv_red_envelop);
        RTextView tvToBuy = helper.getView(R.id.tv_to_buy);
        RRelativeLayout rlCoupons = helper.getView(R.id.layout_coupons);

        // Type 3 hides the platform icon and currency symbol, shows the red-envelope label, uses
        // good_price and never shows coupons. Every other type shows an icon chosen from user_type
        // by StringUtil.getTbkIconByType and uses price_after_discount.
        if (item.getGood_type() == 3) {
            ivIcon.setVisibility(View.GONE);
            tvRmb.setVisibility(View.GONE);
            tvRedEnvelop.setVisibility(View.VISIBLE);
            tvToBuy.setText("立即兑换");
            tvTitle.setText(StringUtil.getNoNullString(item.getItem_title()));
            rlCoupons.setVisibility(View.GONE);
            tvPrice.setText(StringUtil.getNoNullString(item.getGood_price()));
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(StringUtil.getTbkIconByType(item.getUser_type()));
            tvRmb.setVisibility(View.VISIBLE);
            tvRedEnvelop.setVisibility(View.GONE);
            tvToBuy.setText("立即购买");
            // The title for these types is written by StringUtil.getTextStrFormat with "AA"
            // instead of plain setText.
            StringUtil.getTextStrFormat(tvTitle, "AA", item.getItem_title());
            tvPrice.setText(StringUtil.getNoNullString(item.getPrice_after_discount()));
            if (item.isHas_coupon()) {
                rlCoupons.setVisibility(View.VISIBLE);
                // The amount is suffixed with "元", so a coupon_amount of 5 displays "5元".
                helper.setText(R.id.tv_coupon_amount, item.getCoupon_amount() + "元");
            } else {
                rlCoupons.setVisibility(View.GONE);
            }
        }

        RelativeLayout rl = helper.getView(R.id.layout_give_water);
        TextView tvRedEnvelopeNum = helper.getView(R.id.tv_red_envelope_num);
        ImageView ivGiveWater = helper.getView(R.id.iv_give_water);
        // Reset to visible first, because a recycled row may still be hidden from an earlier
        // type-3 or failed item.
        rl.setVisibility(View.VISIBLE);
        // An unbrowsed item (is_browse 0) whose red_envelope_num_unit parses above zero gets the
        // purple style and shows that unit value, so "0.5" displays "0.5红包". Otherwise, type 3
        // hides the badge, and other types get the dark style with red_envelope_num.
        if (item.getIs_browse() == 0 && StringUtil.getFloatByString(item.getRed_envelope_num_unit()) > 0) {
            tvRedEnvelopeNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_d503fe));
            ivGiveWater.setImageResource(R.mipmap.icon_home_stroll);
            rl.setBackgroundResource(R.drawable.corner_ffebff_3);
            tvRedEnvelopeNum.setText(StringUtil.getNoNullString(item.getRed_envelope_num_unit()) + "红包");
        } else {
            if (item.getGood_type() == 3) {
                rl.setVisibility(View.GONE);
            } else {
                tvRedEnvelopeNum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                ivGiveWater.setImageResource(R.mipmap.icon_home_give_water);
                rl.setBackgroundResource(R.drawable.shape_161616_646464_3);
                tvRedEnvelopeNum.setText(StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
            }

        }

        RTextView tvFail = helper.getView(R.id.tv_fail);
        LinearLayout layoutPrice = helper.getView(R.id.layout_price);
        // When is_failure is 1, the price, buy button, badge and coupon block are hidden and the
        // title is greyed. The else branch does not restore the badge or coupons, because both
        // were already decided earlier in this bind.
        if (item.getIs_failure() == 1) {
            tvFail.setVisibility(View.VISIBLE);
            tvToBuy.setVisibility(View.GONE);
            layoutPrice.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            rlCoupons.setVisibility(View.GONE);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        } else {
            tvFail.setVisibility(View.GONE);
            tvToBuy.setVisibility(View.VISIBLE);
            layoutPrice.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_222));
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }
}
