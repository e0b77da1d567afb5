/*
 * Binds one bean per row for the home flash-sale list. It shows the discounted price without a
 * currency sign, the reserve price with "¥" via setCenterLineText, and the picture loaded by
 * ImageLoader.
 */
package com.zaltavik.capp.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * 首页闪购适配器
 */
public class HomeFlashSaleGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public HomeFlashSaleGoodsAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
        // Any exception is printed and stops binding for this row only, so later views keep the
        // recycled holder's old contents.
        try {
            //商品价格
            helper.setText(R.id.tv_price,StringUtil.getNoLastZero(item.getPrice_after_discount()));
            //商品原价
            TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
            StringUtil.setCenterLineText(tvOriginalPrice,"¥"+StringUtil.getNoLastZero(item.getReserve_price()));

            //商品图片
            ImageView ivGoods = helper.getView(R.id.fiv_good);
            ImageLoader.load(mContext, item.getPict_url(), ivGoods);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever earlier rows are inserted or removed.
        return position;
    }
}
