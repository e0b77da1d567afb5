/*
 * Binds one earnings channel row: channel title, order count, and the projected and settled
 * red-envelope sums, all taken straight from the bean.
 */
package com.zaltavik.capp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.EarningsInfoBean;

public class ProfitAdapter extends BaseQuickAdapter<EarningsInfoBean, BaseViewHolder> {
    public ProfitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsInfoBean bean) {
        try {
            // Titles of at most two characters get four trailing spaces, so a two-character title
            // becomes six characters long. A null title throws on length(), and the catch then
            // skips all four fields.
            helper.setText(R.id.tv_channel_title, bean.getChannel_title().length() <= 2 ? bean.getChannel_title() + "    " : bean.getChannel_title());
            helper.setText(R.id.tv_order_count, bean.getOrder_count());
            helper.setText(R.id.tv_red_envelope_prospect_sum, bean.getRed_envelope_prospect_sum());
            helper.setText(R.id.tv_red_envelope_sum, bean.getRed_envelope_sum());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
