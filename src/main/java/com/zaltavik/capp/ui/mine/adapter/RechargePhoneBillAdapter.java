/*
 * Draws one top-up amount per cell from a TelephoneChargesResponBean and styles the cell by the
 * item's isSelected flag. The adapter only reads that flag, so whoever changes it must notify the
 * adapter for the outline to move.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Top-up amounts of the phone-bill screen: face value and sale price; the selected amount is
 * outlined in the primary colour.
 */
public class RechargePhoneBillAdapter extends BaseQuickAdapter<TelephoneChargesResponBean, BaseViewHolder> {

    public RechargePhoneBillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TelephoneChargesResponBean item) {
        TextView tvMoney = helper.getView(R.id.tv_money);
        // The face value gets the "元" suffix, so "50" is shown as "50元".
        tvMoney.setText(StringUtil.getNoNullString(item.getHuafei_fee()) + "元");
        helper.setText(R.id.tv_price, StringUtil.getNoNullString(item.getDesc()));
        // Both branches set the background and the text colour, so a recycled cell never keeps the
        // previous item's look.
        if (item.isSelected()) {
            helper.itemView.setBackgroundResource(R.drawable.corner_transparent_stroke_4378ff_5);
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.corner_transparent_stroke_d2d2d2_50);
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
        }
    }
}
