/*
 * Renders feedback category beans as chips. An empty title hides the chip. The bean's selected
 * flag chooses between a filled primary background with white text and a grey background with grey
 * text. The selection state is read only from the bean, so toggling a chip means changing the bean
 * and rebinding that row.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.FeedBackBean;

public class FeedBackFlexboxAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public FeedBackFlexboxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {
        TextView tvFlexboxItem = helper.getView(R.id.tv_flexbox_item);
        if (TextUtils.isEmpty(item.getTitle())) {
            tvFlexboxItem.setVisibility(View.GONE);
        } else {
            tvFlexboxItem.setVisibility(View.VISIBLE);
            tvFlexboxItem.setText(item.getTitle());
        }

        if (item.isSelected()) {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_primary_button_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_eee_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
        // Also mirrors the flag into View.setSelected, so any state-dependent resource on the view
        // agrees with the bean.
        tvFlexboxItem.setSelected(item.isSelected());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }

}
