/*
 * Keeps one of two modes in content and goodsInfo, and the confirm button picks its action from
 * them: if goodsInfo is non-null it opens the item's details, otherwise it runs a search for
 * content. setContent and setGoodsInfo each switch the labels and visibility, and they write to
 * views found in onViewCreated, so they must be called after the content view exists. Both buttons
 * dismiss the popup first.
 */
package com.zaltavik.capp.widget.popupwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.ui.home.activity.SearchResultActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.widget.popup.PopupItemClickCallback;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre popup offering what was found on the clipboard: either the copied text, with "搜索"
 * opening the search results for it (setContent), or a recognised goods item, with "查看详情"
 * opening its details (setGoodsInfo). Both buttons close the popup; the callback, when given,
 * also gets the text on "搜索".
 */
public class CommonSearchPopup extends BasePopupWindow {

    private final PopupItemClickCallback callback;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;
    private View layoutGoods;
    /**
     * Text to search for. setContent sets it; setGoodsInfo leaves it as it was.
     */
    private String content;
    /**
     * A non-null value makes the confirm button open the details screen instead of searching.
     */
    private CouponGoodsResponseDetailsBean goodsInfo;

    public CommonSearchPopup(Activity context, PopupItemClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_common_search);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvTitle = contentView.findViewById(R.id.tv_popup_title);
        tvContent = contentView.findViewById(R.id.tv_popup_content);
        tvSure = contentView.findViewById(R.id.tv_popup_sure);
        layoutGoods = contentView.findViewById(R.id.layout_popup_goods);
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With setGoodsInfo(null) this test fails, so the search branch runs with whatever
                // content was last set.
                if (goodsInfo != null) {
                    Intent intent = new Intent(getContext(), NewCouponGoodsDetailsActivity.class);
                    intent.putExtra("coupon_goods_info", goodsInfo);
                    getContext().startActivity(intent);
                } else {
                    if (callback != null) {
                        // The callback hears about the search before the results screen starts,
                        // and it is not called on the goods branch.
                        callback.onSureCallback(content);
                    }
                    Intent intent = new Intent(getContext(), SearchResultActivity.class);
                    intent.putExtra("search_body", content);
                    // Search type 1 is passed to SearchResultActivity together with the text under
                    // the key search_body.
                    intent.putExtra("search_type", 1);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        // Clearing goodsInfo here is what lets a popup that showed an item fall back to searching.
        this.goodsInfo = null;
        tvTitle.setText("你是否要搜索");
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
        layoutGoods.setVisibility(View.GONE);
        tvSure.setText("搜索");
    }

    public void setGoodsInfo(CouponGoodsResponseDetailsBean goodsInfo) {
        this.goodsInfo = goodsInfo;
        tvTitle.setText("猜你想要");
        tvContent.setVisibility(View.GONE);
        layoutGoods.setVisibility(View.VISIBLE);
        tvSure.setText("查看详情");
        if (goodsInfo == null) {
            // The title, button text and goods panel are already switched, so a null item leaves
            // an empty panel behind.
            return;
        }
        ((TextView) layoutGoods.findViewById(R.id.tv_popup_goods_title)).setText(goodsInfo.getTitle());
        ((TextView) layoutGoods.findViewById(R.id.tv_popup_goods_price)).setText(
                "券后¥" + (goodsInfo.getPrice_after_discount() == null ? "" : goodsInfo.getPrice_after_discount()));
        // The price reads, for example, "券后¥9.9" for a price of 9.9, or just "券后¥" when the price
        // is null.
        ImageLoader.load(getContext(), goodsInfo.getPict_url(), layoutGoods.findViewById(R.id.iv_popup_goods));
    }
}
