/*
 * Binds each interest tag to a chip, choosing the background and text colour from isSelected and
 * copying the flag into the view's own selected state. The adapter only reads the flag; toggling
 * is left to its user, who must notify the adapter for the style to change.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.IntenestTagResponBean;

/**
 * Interest tag chips of the shopping preferences screen; a selected tag gets the filled primary
 * style, the others the grey one.
 */
public class ShoppingPreferencesFlexboxAdapter extends BaseQuickAdapter<IntenestTagResponBean, BaseViewHolder> {

    public ShoppingPreferencesFlexboxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntenestTagResponBean item) {
        TextView tvFlexboxItem = helper.getView(R.id.tv_flexbox_item);
        tvFlexboxItem.setText(item.getText());
        // Both branches set the background and the colour, so a recycled chip never keeps the last
        // tag's style.
        if (item.isSelected()) {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_primary_button_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_eee_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
        // Mirrors the flag into the view's selected state, so any state-based resource on the chip
        // follows the item too.
        tvFlexboxItem.setSelected(item.isSelected());
    }
}
