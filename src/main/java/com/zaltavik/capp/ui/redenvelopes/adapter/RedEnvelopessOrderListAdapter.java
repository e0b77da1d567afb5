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

    private OnButtonClick mOnButtonClick;

    public RedEnvelopessOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setButtonClick(OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    /**
     * The bean has no order status, so every row offers all actions; the server answers an action
     * that does not fit the order with its message.
     */
    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopessOrderListResponBean item) {
        int orderId = StringUtil.getNumberByString(item.getOrder_id());
        helper.setText(R.id.tv_order_no, "订单号：" + StringUtil.getNoNullString(item.getOrder_id()));
        helper.setText(R.id.tv_order_title, StringUtil.getNoNullString(item.getGood_title()));
        helper.setText(R.id.tv_order_spec, StringUtil.getNoNullString(item.getSpec_title()));
        ImageView ivGoods = helper.getView(R.id.iv_goods_img);
        ImageLoader.load(mContext, item.getGood_main_media_url(), ivGoods);

        helper.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_look_wl).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_sure_sh).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_kefu).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
                mOnButtonClick.onKefu();
            }
        });
        helper.getView(R.id.tv_look_wl).setOnClickListener(v -> {
            if (mOnButtonClick != null) {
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnButtonClick {
        void onKefu();

        void onLookwl(int orderId, RedEnvelopessOrderListResponBean bean);

        void onSuresh(int orderId);

        void onOrderDelete(int orderId);
    }
}
