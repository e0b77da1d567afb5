/*
 * Binds a flash-sale product card in one of two modes fixed at construction. In rush mode (isRush
 * 1), the card shows a sold-percentage progress bar and a buy button, with a mask over sold-out
 * items. In any other mode, it shows the follower count and a remind or cancel-remind button, and
 * taps on that button go to FlashSaleFollowListener with the row's position. Both modes show the
 * title, red envelope badge, coupon badge, cover picture and prices.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.NoDoubleClickListener;
import com.zaltavik.capp.util.StringUtil;

public class FlashSaleMainAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {
    /*
        1: 显示抢购进度; 其他: 显示关注/提醒
     */
    private int isRush;
    /**
     * May be null, in which case follow taps do nothing; it is only used outside rush mode.
     */
    private FlashSaleFollowListener mFlashSaleFollowListener;


    public FlashSaleMainAdapter(int layoutResId, int isRush, FlashSaleFollowListener flashSaleFollowListener) {
        super(layoutResId);
        this.isRush = isRush;
        this.mFlashSaleFollowListener = flashSaleFollowListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));

        RelativeLayout layout_give_water = helper.getView(R.id.layout_give_water);
        TextView tv_red_envelope_num = helper.getView(R.id.tv_red_envelope_num);  //转转赚
        ImageView iv_give_water = helper.getView(R.id.iv_give_water);

        // There are three cases. An unbrowsed item with a positive per-unit amount shows the
        // purple stroll badge with red_envelope_num_unit. Otherwise, a positive red_envelope_num
        // shows the white give-water badge. Otherwise, the badge is hidden. Visibility is set in
        // each case so recycled rows do not keep an old badge.
        if (item.getIs_browse() == 0 && StringUtil.getFloatByString(item.getRed_envelope_num_unit()) > 0){
            layout_give_water.setVisibility(View.VISIBLE);
            tv_red_envelope_num.setTextColor(ContextCompat.getColor(mContext,R.color.color_d503fe));
            iv_give_water.setImageResource(R.mipmap.icon_home_stroll);
            layout_give_water.setBackgroundResource(R.drawable.corner_ffebff_3);
            tv_red_envelope_num.setText(StringUtil.getNoNullString(item.getRed_envelope_num_unit()) + "红包");
        }else if (StringUtil.getFloatByString(item.getRed_envelope_num()) > 0)  //转转赚大于0才显示
        {
            layout_give_water.setVisibility(View.VISIBLE);
            tv_red_envelope_num.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            iv_give_water.setImageResource(R.mipmap.icon_home_give_water);
            layout_give_water.setBackgroundResource(R.drawable.shape_161616_646464_3);
            tv_red_envelope_num.setText(StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
        }else {
            layout_give_water.setVisibility(View.GONE);
        }
        //优惠券金额
        RRelativeLayout layout_coupons = helper.getView(R.id.layout_coupons);
        // Visibility is set in both branches so a recycled row never keeps the previous item's
        // coupon.
        if (item.isHas_coupon()) {
            layout_coupons.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_amount, StringUtil.getNoNullString(item.getCoupon_amount()) + "元");
        } else {
            layout_coupons.setVisibility(View.GONE);
        }

        RoundedImageView riv_good_img = helper.getView(R.id.riv_good_img);
        ImageLoader.load(mContext,item.getPict_url(),riv_good_img);
        helper.setText(R.id.tv_price, StringUtil.getNoLastZero(item.getPrice_after_discount()));
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        StringUtil.setCenterLineText(tv_original_price, "¥" + StringUtil.getNoLastZero(item.getReserve_price()));


        RelativeLayout layout_progress = helper.getView(R.id.layout_progress);
        TextView tv_to_buy = helper.getView(R.id.tv_to_buy);
        RRelativeLayout layout_mask = helper.getView(R.id.layout_mask);
        TextView tv_follow_number = helper.getView(R.id.tv_follow_number);
        RelativeLayout layout_to_buy = helper.getView(R.id.layout_to_buy);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        //默认是不显示
        layout_mask.setVisibility(View.GONE);
        // The mask is reset to hidden just above on every bind. It therefore only shows when the
        // rush branch below marks the item sold out, and recycled rows never carry a mask over.
        if (isRush == 1) {
            tv_to_buy.setText("去抢购");
            tv_to_buy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            layout_to_buy.setBackgroundResource(R.drawable.shape_749bff_4378ff_5_bg);
            layout_progress.setVisibility(View.VISIBLE);
            tv_follow_number.setVisibility(View.GONE);
            // The bar works in percent, so progress values run from 0 to 100.
            progressbar.setMax(100);
            try {
                //总子券数
                int totalCount = item.getCoupon_total_count();
                //当前剩余子券量
                int couponSurplus = item.getCoupon_remain_count();
                //已售出数
                int soldOutQuantity = totalCount - couponSurplus;
                // Sold count is total minus remaining. With stock left, the percentage is sold
                // times 100 divided by total, in integer arithmetic. For example, total 200 with
                // 50 remaining gives sold 150, and 150*100/200 = 75, shown as "75%". A remaining
                // count of zero or less goes straight to 100% with the mask.
                if (item.getCoupon_remain_count() > 0) {
                    // 已售:已抢=总量:100
                    progressbar.setProgress(soldOutQuantity * 100 / item.getCoupon_total_count());
                    //如果总子券数为 0
                    if (item.getCoupon_total_count() == 0) {
                        //结果为 100
                        tv_progress.setText("100%");
                        progressbar.setProgress(100);
                        layout_mask.setVisibility(View.VISIBLE);
                    } else {
                        tv_progress.setText((soldOutQuantity * 100 / item.getCoupon_total_count()) + "%");
                    }
                } else {
                    tv_progress.setText("100%");
                    progressbar.setProgress(100);
                    layout_mask.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Exceptions from this computation are printed, and the progress views keep
                // whatever was set before the failure.
                e.printStackTrace();
            }

        } else {
            // Outside rush mode, the progress area is hidden and the follower count is shown; for
            // example, 35 gives "35人已关注".
            layout_progress.setVisibility(View.GONE);
            tv_follow_number.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_follow_number.setVisibility(View.VISIBLE);
            tv_follow_number.setText(item.getItem_follow_count() + "人已关注");
            // is_follow 1 gets the cancel-remind label with blue text on an outlined background.
            // Any other value gets the remind-me label with white text on the filled background.
            if (item.getIs_follow() == 1) {
                tv_to_buy.setText("取消提醒");
                tv_to_buy.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
                tv_follow_number.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
                layout_to_buy.setBackgroundResource(R.drawable.corner_transparent_stroke_4378ff_5);
            } else {
                tv_to_buy.setText("提醒我");
                tv_to_buy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_follow_number.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                layout_to_buy.setBackgroundResource(R.drawable.shape_749bff_4378ff_5_bg);
            }

            // The listener is set again on every bind and reads the layout position at tap time,
            // so it reports the row's current position rather than the one at bind time.
            layout_to_buy.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mFlashSaleFollowListener != null) {
                        mFlashSaleFollowListener.toFollow(helper.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callback for follow taps; position is the layout position of the tapped row.
     */
    public interface FlashSaleFollowListener {
        void toFollow(int position);
    }

}
