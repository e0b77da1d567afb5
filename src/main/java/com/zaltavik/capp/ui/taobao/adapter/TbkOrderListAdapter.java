/*
 * Binds one order row per TbkOrderListResponBean into a recycled item view and routes the row's
 * buttons to a caller-supplied listener. It fills in the title, type icon, image, price, paid time
 * and red-envelope text. It first hides every optional button and prompt, then shows some of them
 * again. Which ones depend on the order's tk_status and on the list type given to the constructor.
 * The logistics, confirm and delete buttons report through OnButtonClick. The join button opens a
 * web page directly.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.TbkOrderListResponBean;
import com.zaltavik.capp.ui.web.MyWebviewActivity;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.stx.xhb.androidx.OnDoubleClickListener;

public class TbkOrderListAdapter extends BaseQuickAdapter<TbkOrderListResponBean, BaseViewHolder> {
    /**
     * Stays null until setButtonClick is called; every click handler checks for null, so clicks
     * before that do nothing.
     */
    private OnButtonClick mOnButtonClick;
    /**
     * Fixed at construction: 0 lets status 12 show the logistics and confirm buttons, 1 enables
     * the shopper prompt block below, and any other value enables neither.
     */
    private int mType;

    public TbkOrderListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TbkOrderListResponBean item) {
            ((TextView) helper.getView(R.id.tv_order_title)).setText(item.getItem_title());
            ((ImageView) helper.getView(R.id.iv_order_type)).setImageResource(StringUtil.getTbkIconByType(item.getOrder_type()));
            RoundedImageView imageView = helper.getView(R.id.iv_goods_img);
            ImageLoader.load(mContext, item.getItem_img(), imageView);
            // An exception from setting the price or paid time is only printed, so the rest of the
            // row is still bound.
            try {
                helper.setText(R.id.tv_price, item.getAlipay_total_price());
                helper.setText(R.id.tv_date, StringUtil.getNoNullString(item.getTb_paid_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView tvLookwl = helper.getView(R.id.tv_look_wl);
            TextView tvSureSh = helper.getView(R.id.tv_sure_sh);
            TextView tvDeleteOrder = helper.getView(R.id.tv_delete_order);
            LinearLayout layouttobeShoppers = helper.getView(R.id.layout_tobe_shoppers);
            LinearLayout layoutMake = helper.getView(R.id.layout_make);
            TextView tvShoppersText = helper.getView(R.id.tv_shoppers_text);
            TextView tvShoppers = helper.getView(R.id.tv_tobe_shoppers);
            // Views are recycled between rows, so every optional view is hidden first; without
            // this a row would keep buttons or prompts shown for an earlier order.
            layouttobeShoppers.setVisibility(View.GONE);
            tvShoppersText.setVisibility(View.GONE);
            tvShoppers.setVisibility(View.GONE);
            layoutMake.setVisibility(View.GONE);
            tvSureSh.setVisibility(View.GONE);
            tvLookwl.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.GONE);

            TextView tvOrderState = helper.getView(R.id.tv_order_state);
            TextView tvInvalid = helper.getView(R.id.tv_invalid);
            tvInvalid.setVisibility(View.GONE);
            TextView tvRedEnvelopeNumber = helper.getView(R.id.tv_red_envelop_number);
            // Text and colour are set on every bind because status 13 greys this view and rewrites
            // its text, and a recycled view would otherwise keep that look.
            tvRedEnvelopeNumber.setText("送" + item.getRed_envelope() + "红包");
            tvRedEnvelopeNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff5500));
            // Each status sets the state label and turns back on only the views it needs; e.g.
            // status 3 shows the action bar with just the delete button, and an unknown status
            // clears the label and shows no buttons.
            switch (item.getTk_status()) {
                case 0:
                    tvOrderState.setText("待成团");
                    break;
                case 12:
                    tvOrderState.setText("待收货");
                    // The logistics and confirm buttons appear only for list type 0; for type 1, a
                    // status 12 row shows only the label.
                    if (mType == 0) {
                        layoutMake.setVisibility(View.VISIBLE);
                        tvLookwl.setVisibility(View.VISIBLE);
                        tvSureSh.setVisibility(View.VISIBLE);
                    }
                    break;
                case 14:
                    tvOrderState.setText("已收货");
                    break;
                // Status 13 alone greys the red-envelope text, passes it through
                // StringUtil.setCenterLineText, shows the fixed reason line and offers delete.
                case 13:
                    tvOrderState.setText("已失效");
                    tvRedEnvelopeNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
                    StringUtil.setCenterLineText(tvRedEnvelopeNumber, "送" + item.getRed_envelope() + "红包");
                    tvInvalid.setVisibility(View.VISIBLE);
                    tvInvalid.setText("失效原因：取消订单或已经退款");
                    layoutMake.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvOrderState.setText("已结算");
                    layoutMake.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvOrderState.setText("");
                    break;
            }

            if (mType == 1) {
                // Only parent_is_area_agent values 0 and 2 show the block: 0 shows the prompt and
                // the join button, 2 shows only a different prompt, and any other value leaves the
                // block hidden.
                if (item.getParent_is_area_agent() == 0 || item.getParent_is_area_agent() == 2) {
                    layouttobeShoppers.setVisibility(View.VISIBLE);
                    if (item.getParent_is_area_agent() == 0) {
                        tvShoppersText.setVisibility(View.VISIBLE);
                        tvShoppers.setVisibility(View.VISIBLE);
                        tvShoppersText.setText("分享收益需要成为e网导购才能获得哦！");
                    } else {
                        tvShoppersText.setVisibility(View.VISIBLE);
                        tvShoppersText.setText("该订单在您成为e网导购之前存在，将不会产生收益！");
                    }
                }
            }


            // Listeners are replaced on each bind, so a recycled view always holds handlers for
            // its current item.
            helper.getView(R.id.tv_look_wl).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The logistics and confirm callbacks carry no order data; only delete passes
                    // the order id.
                    if (mOnButtonClick != null)
                        mOnButtonClick.onLookwl();
                }
            });

            helper.getView(R.id.tv_sure_sh).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnButtonClick != null)
                        mOnButtonClick.onSuresh();
                }
            });
            helper.getView(R.id.tv_tobe_shoppers).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The token is read at click time, not bind time, and is sent in the query
                    // with the current time in milliseconds.
                    String token = App.getAppComponent().preferencesHelper().getToken();
                    new StartActivityUtil(mContext, MyWebviewActivity.class).putExtra("url", "https://wh.app.example/joinUs?token=" + token + "&et=" + TimeUtils.getNowMills())
                            .putExtra("weburl_title", "加入我们")
                            .putExtra("web_type", 2)
                            .startActivity(true);
                }
            });
            helper.getView(R.id.tv_delete_order).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnButtonClick != null)
                        mOnButtonClick.onOrderDelete(item.getOrder_id());
                }
            });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Replaces any earlier listener; rows bound before the call still see the new one, because
     * handlers read the field at click time.
     */
    public void setButtonClick(OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void onLookwl();

        void onSuresh();

        void onOrderDelete(String orderId);
    }
}
