/*
 * Renders the home recommendation list from one list of beans, where each bean's item type picks
 * its row layout. Type 0 draws an XBanner from the bean's goods_banner list, and type 2 draws a
 * product card. A banner tap hands that IndexRotation's target type, address and auth flag to
 * StringUtil.bannerToMake. Product rows switch the red-envelope block and the coupon block between
 * two states on every bind.
 */
package com.zaltavik.capp.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.IndexRotation;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.widget.FixImageview;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * 首页推荐列表适配器
 */
public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<CouponGoodsResponseDetailsBean, BaseViewHolder> {

    public HomeRecommendAdapter(List<CouponGoodsResponseDetailsBean> data) {
        super(data);
        //0: 轮播图, 2: 商品
        addItemType(0, R.layout.adapter_home_recommend_item_banner);
        // Only types 0 and 2 have layouts registered, and convert handles no other type.
        addItemType(2, R.layout.adapter_home_recommend_item_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponGoodsResponseDetailsBean bean) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 0:
                XBanner banner = helper.getView(R.id.fxbanner);
                // Both callbacks read the banner list's IndexRotation objects by position.
                banner.setBannerData(bean.getGoods_banner());
                // The loader and click listener are attached on every bind, so they capture the
                // bean currently shown in this recycled row.
                banner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageView imageView = (ImageView) view;
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The image is read from the bean's list by position, not from the model
                        // argument, so that list must still match what setBannerData received.
                        Glide.with(mContext).load(bean.getGoods_banner().get(position).getImage_url())
                                .dontAnimate().into(imageView);
                    }
                });
                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // A bad index on click is logged so the tap does nothing instead
                        // of crashing.
                        try {
                            IndexRotation indexRotation = bean.getGoods_banner().get(position);

                            // The cast needs the adapter's context to be an Activity; otherwise
                            // the ClassCastException lands in the same catch and the tap does
                            // nothing.
                            StringUtil.bannerToMake((Activity) mContext,indexRotation.getTarget_type(),indexRotation.getTarget_address(),indexRotation.getIs_auth());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case 2:
                TextView tvTitle = helper.getView(R.id.tv_title);
                // The title is drawn together with an icon that StringUtil.getTbkIconByType picks
                // from user_type.
                StringUtil.getTextStrWithIconFormat(mContext, tvTitle, bean.getTitle(), StringUtil.getTbkIconByType(bean.getUser_type()));

                helper.setText(R.id.tv_shop_name, StringUtil.getNoNullString(bean.getNick()));
                helper.setText(R.id.tv_price, StringUtil.getNoNullString(bean.getPrice_after_discount()));
                helper.setText(R.id.tv_sale,"月销"+bean.getVolume());
                TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
                StringUtil.setCenterLineText(tvOriginalPrice, "¥"+bean.getReserve_price());

                //红包
                RelativeLayout layoutGiveWater = helper.getView(R.id.layout_give_water);
                TextView tvRedEnvelope = helper.getView(R.id.tv_red_envelope_num);
                ImageView ivGiveWater = helper.getView(R.id.iv_give_water);
                // The stroll style needs is_browse 0 and a unit that getFloatByString turns into
                // more than zero. For example, is_browse 0 with unit "0" gives 0, fails the test
                // and shows red_envelope_num in the give-water style.
                if (bean.getIs_browse()==0&& StringUtil.getFloatByString(bean.getRed_envelope_num_unit()) >0) {
                    tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.color_d503fe));
                    ivGiveWater.setImageResource(R.mipmap.icon_home_stroll);
                    layoutGiveWater.setBackgroundResource(R.drawable.corner_ffebff_3);
                    tvRedEnvelope.setText(StringUtil.getNoNullString(bean.getRed_envelope_num_unit()) + "红包");
                } else {
                    // Both branches set color, icon, background and text, so a recycled row never
                    // keeps the other branch's look.
                    tvRedEnvelope.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    ivGiveWater.setImageResource(R.mipmap.icon_home_give_water);
                    layoutGiveWater.setBackgroundResource(R.drawable.shape_161616_646464_3);
                    tvRedEnvelope.setText(StringUtil.getNoNullString(bean.getRed_envelope_num()) + "红包");
                }
                //商品图片
                FixImageview ivImage = helper.getView(R.id.fiv_good);
                ImageLoader.load(mContext, bean.getPict_url(), ivImage);

                //优惠券
                RRelativeLayout layoutCoupons = helper.getView(R.id.layout_coupons);
                if (bean.isHas_coupon()){
                    layoutCoupons.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_coupon_amount,StringUtil.getNoNullString(bean.getCoupon_amount())+"元");
                }else {
                    layoutCoupons.setVisibility(View.GONE);
                }
                break;
        }
    }

}
