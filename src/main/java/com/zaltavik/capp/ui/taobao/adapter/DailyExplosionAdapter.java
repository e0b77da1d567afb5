/*
 * Binds a best-seller product card, with extras that depend on the type given at construction. For
 * type 5, the first three positions get rank badges and every card shows a two-hour sales count.
 * Other types hide both and restyle the buy button. Every card shows the platform icon, title,
 * prices, cover and coupon badge, plus a red envelope badge whose style depends on browse state.
 * Any exception during binding is printed, and the card keeps what was set before it.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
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
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;

public class DailyExplosionAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; only the value 5 changes what convert shows.
     */
    private int type;

    public DailyExplosionAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        try {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(StringUtil.getTbkIconByType(item.getUser_type()));

            TextView tv_title = helper.getView(R.id.tv_title);
            // getTextStrFormat formats the title text together with the "AA" string, while the
            // platform icon sits in its own image view, iv_icon.
            StringUtil.getTextStrFormat(tv_title,"AA",item.getTitle());

            helper.setText(R.id.tv_price, StringUtil.getNoLastZero(item.getPrice_after_discount()));
            TextView tv_original_price = helper.getView(R.id.tv_original_price);
            StringUtil.setCenterLineText(tv_original_price, "¥" + StringUtil.getNoLastZero(item.getReserve_price()));

            helper.setText(R.id.tv_red_envelope_num, StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
            RoundedImageView fiv_good = helper.getView(R.id.fiv_good);//通用封面
            ImageLoader.load(mContext, item.getPict_url(),fiv_good);
            RRelativeLayout layout_coupons = helper.getView(R.id.layout_coupons);
            if (item.isHas_coupon()) {
                layout_coupons.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_coupon_amount, StringUtil.getNoNullString(item.getCoupon_amount()) + "元");
            } else {
                layout_coupons.setVisibility(View.GONE);
            }
            ImageView iv_ranking = helper.getView(R.id.iv_ranking);
            RTextView tv_hot_sale = helper.getView(R.id.tv_hot_sale);
            TextView tv_now_buy = helper.getView(R.id.tv_now_buy);

            // Both views are hidden first because rows are recycled; without this, a badge or
            // label from an earlier position would linger.
            iv_ranking.setVisibility(View.GONE);
            tv_hot_sale.setVisibility(View.GONE);
            // type 5: ranking badges for the top three and hot-sale label
            if (5 == type) {
                // Ranks come from the layout position, not from a field of the item. Positions 0,
                // 1 and 2 get the first, second and third badges, and position 3 onward gets none.
                if (helper.getLayoutPosition() == 0) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.mipmap.icon_daily_explosion_first);
                } else if (helper.getLayoutPosition() == 1) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.mipmap.icon_daily_explosion_second);
                } else if (helper.getLayoutPosition() == 2) {
                    iv_ranking.setVisibility(View.VISIBLE);
                    iv_ranking.setImageResource(R.mipmap.icon_daily_explosion_thrid);
                }
                tv_hot_sale.setVisibility(View.VISIBLE);
                // For example, volume 120 gives "2小时热销120件".
                tv_hot_sale.setText("2小时热销"+item.getVolume()+"件");
            } else {
                tv_now_buy.setBackgroundResource(R.drawable.corner_d1383e_50);
            }

            RelativeLayout layout_give_water = helper.getView(R.id.layout_give_water);
            TextView tv_red_envelope_num = helper.getView(R.id.tv_red_envelope_num);  //转转赚
            ImageView iv_give_water = helper.getView(R.id.iv_give_water);

            // The rule matches the brand street card. An unbrowsed item (is_browse 0) with a
            // per-unit amount above zero gets the purple stroll style showing
            // red_envelope_num_unit. All others get the white give-water style showing
            // red_envelope_num, which replaces the text set earlier.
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

    @Override
    public long getItemId(int position) {
        return position;
    }
}
