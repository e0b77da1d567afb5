/*
 * Binds one discounted product into a grid cell: the picture, the title, the discounted price and
 * the original price with a line through it. Any exception while binding is printed rather than
 * thrown, so one bad item leaves its cell partly filled instead of ending the list.
 * BrandSaleMainAdapter creates one of these per brand row and feeds it that brand's goods.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.util.StringUtil;

public class BrandSaleGoodsAdapter extends BaseQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public BrandSaleGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean item) {
       try {
           ImageView fiv_good = helper.getView(R.id.fiv_good);
           ImageLoader.load(mContext, item.getPict_url(),fiv_good);
           helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));
           helper.setText(R.id.tv_price, StringUtil.getNoLastZero(item.getPrice_after_discount()));
           TextView tv_original_price = helper.getView(R.id.tv_original_price);
           StringUtil.setCenterLineText(tv_original_price,StringUtil.getNoLastZero(item.getReserve_price()));
       }catch (Exception e){
           e.printStackTrace();
       }
    }
    /**
     * Each row's id is its position index, and BrandSaleMainAdapter relies on this when it turns
     * on stable ids for this adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
