/*
 * Renders job option beans as outlined chips. An empty title hides the chip. The bean's selected
 * flag chooses a blue stroke with blue text or a grey stroke with grey text. The state comes only
 * from the bean, so a toggle has to update the bean and rebind the row.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.JobSelecteBean;

public class JobFlexboxAdapter extends BaseQuickAdapter<JobSelecteBean, BaseViewHolder> {
    public JobFlexboxAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSelecteBean item) {
        TextView tvFlexboxItem = helper.getView(R.id.tv_flexbox_item);
        if (TextUtils.isEmpty(item.getTitle())) {
            tvFlexboxItem.setVisibility(View.GONE);
        } else {
            tvFlexboxItem.setVisibility(View.VISIBLE);
            tvFlexboxItem.setText(item.getTitle());
        }

        if (item.isSelected()) {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_transparent_stroke_4378ff_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_4378ff));
        } else {
            tvFlexboxItem.setBackgroundResource(R.drawable.corner_transparent_stroke_d2d2d2_50);
            tvFlexboxItem.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
        }
        // Copies the flag into the view's own selected state, so state-based resources match the
        // bean.
        tvFlexboxItem.setSelected(item.isSelected());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter position.
        return position;
    }

}
