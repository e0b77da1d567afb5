/*
 * Renders one brand per row: the brand's logo and title on top, then a nested three-column grid of
 * that brand's goods built with BrandSaleGoodsAdapter. Tapping a goods cell opens
 * NewCouponGoodsDetailsActivity with the tapped item under the "coupon_goods_info" extra. Each
 * bind builds a fresh inner adapter and layout manager for the row's RecyclerView, so the grid
 * always shows the current brand's list.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.local.PageTabInfo;
import com.zaltavik.capp.model.bean.response.BrandIndexResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;

public class BrandSaleMainAdapter extends BaseQuickAdapter<BrandIndexResponBean, BaseViewHolder> {

    public BrandSaleMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandIndexResponBean item) {

        ImageView iv_brand_logo = helper.getView(R.id.iv_brand_logo);
        PageTabInfo pageTabInfo = item.getBrand();
        // A brand with no tab info keeps whatever logo and title the recycled view last showed;
        // only the goods grid is refreshed for it.
        if (null != pageTabInfo){
            ImageLoader.load(mContext,pageTabInfo.getLogo(),iv_brand_logo);
            helper.setText(R.id.tv_brand_title, StringUtil.getNoNullString(pageTabInfo.getTitle()));
        }

        RecyclerView rv_brand_good = helper.getView(R.id.rv_brand_good);
        // Nested scrolling is turned off so the inner grid does not take part in nested scrolling
        // with the outer list.
        rv_brand_good.setNestedScrollingEnabled(false);
        rv_brand_good.setLayoutManager(new GridLayoutManager(mContext, 3));
        BrandSaleGoodsAdapter mBrandSaleGoodsAdapter = new BrandSaleGoodsAdapter(R.layout.adapter_brand_sale_good);
        mBrandSaleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponGoodsResponseDetailsBean couponGoodsResponseDetailsBean
                      = (CouponGoodsResponseDetailsBean) adapter.getItem(position);
                // A tap that yields no item is ignored, rather than opening the detail page with
                // no data.
                if (couponGoodsResponseDetailsBean == null){
                    return;
                }
                new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                      .putExtra("coupon_goods_info",couponGoodsResponseDetailsBean).startActivity(true);
            }
        });
        mBrandSaleGoodsAdapter.setHasStableIds(true);
        rv_brand_good.setAdapter(mBrandSaleGoodsAdapter);
        // Data is set after the adapter is attached, replacing the inner list with this brand's
        // good_list.
        mBrandSaleGoodsAdapter.setNewData(item.getGood_list());
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
