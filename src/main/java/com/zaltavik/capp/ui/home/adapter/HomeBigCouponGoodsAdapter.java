/*
 * Binds one coupon-goods bean per list row. It sets title and price text, passes a "¥"-prefixed
 * original price to StringUtil.setCenterLineText, and loads the cover image through ImageLoader.
 */
package com.zaltavik.capp.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;

/**
 * 首页大额券适配器
 */
public class HomeBigCouponGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public HomeBigCouponGoodsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        // An exception at any step is only printed, so views after the failing step keep what the
        // recycled holder showed before.
        try {
            //商品名
            helper.setText(R.id.tv_goods_title, StringUtil.getNoNullString(item.getGood_title()));
            //商品价格
            helper.setText(R.id.tv_price, "¥" + StringUtil.getNoNullString(item.getGood_price()));
            //商品原价
            TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
            StringUtil.setCenterLineText(tvOriginalPrice, "¥" + item.getLining_price());

            //商品图片
            FixImageview ivImage = helper.getView(R.id.fiv_good);
            ImageLoader.load(mContext, item.getCover_img(), ivImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }
}
