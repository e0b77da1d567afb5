/*
 * Each bind copies the order's fields into the row, parses the order id to an int once, and shows
 * or hides the action buttons by order_status. The click handlers are set again on every bind and
 * capture that row's id and bean, so a recycled row reports the order it currently shows. All four
 * handlers go through the single mOnButtonClick field, and taps do nothing while it is unset.
 */
package com.zaltavik.capp.ui.redenvelopes.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Red-envelope mall order row (item_red_envelopess_order_list): order number, goods image, title
 * and spec, and the buttons customer service, delete, logistics and confirm receipt, which report
 * to the OnButtonClick set by the screen.
 */
public class RedEnvelopessOrderListAdapter extends BaseQuickAdapter<RedEnvelopessOrderListResponBean, BaseViewHolder> {

    /**
     * Stays null until setButtonClick is called; every handler below checks it first.
     */
    private OnButtonClick mOnButtonClick;

    public RedEnvelopessOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setButtonClick(OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    /**
     * The actions follow order_status (1 awaiting shipment, 2 shipped, 3 completed, 4 cancelled).
     */
    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopessOrderListResponBean item) {
        // The parsed id is what the callbacks receive, while the row text keeps the original
        // string.
        int orderId = StringUtil.getNumberByString(item.getOrder_id());
        helper.setText(R.id.tv_order_no, "订单号：" + StringUtil.getNoNullString(item.getOrder_id()));
        helper.setText(R.id.tv_order_title, StringUtil.getNoNullString(item.getGood_title()));
        helper.setText(R.id.tv_order_spec, StringUtil.getNoNullString(item.getSpec_title()));
        helper.setText(R.id.tv_order_state, StringUtil.getNoNullString(item.getStatus_text()));
        helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getRed_envelope_num()) + "红包");
        helper.setText(R.id.tv_order_num, "x" + item.getPurchase_count());
        ImageView ivGoods = helper.getView(R.id.iv_goods_img);
        ImageLoader.load(mContext, item.getGood_main_media_url(), ivGoods);

        int status = item.getOrder_status();
        // Status 3 or above (for example 3 completed or 4 cancelled) shows delete. Statuses 2 and
        // 3 show logistics, and only 2 shows confirm receipt. Customer service has no rule here,
        // so it keeps the layout's visibility.
        helper.getView(R.id.tv_delete_order).setVisibility(status >= 3 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_look_wl).setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_sure_sh).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_kefu).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
                mOnButtonClick.onKefu();
            }
        });
        helper.getView(R.id.tv_look_wl).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
                // Logistics is the only callback that also gets the whole bean, not just the id.
                mOnButtonClick.onLookwl(orderId, item);
            }
        });
        helper.getView(R.id.tv_sure_sh).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
                mOnButtonClick.onSuresh(orderId);
            }
        });
        helper.getView(R.id.tv_delete_order).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
                mOnButtonClick.onOrderDelete(orderId);
            }
        });
    }

    /**
     * Ids are positions, so an id changes when rows are added or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The screen implements this to act on the row buttons. Every method except onKefu gets the
     * order id parsed in convert.
     */
    public interface OnButtonClick {
        void onKefu();

        void onLookwl(int orderId, RedEnvelopessOrderListResponBean bean);

        void onSuresh(int orderId);

        void onOrderDelete(int orderId);
    }
}
