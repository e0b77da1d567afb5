package com.zaltavik.capp.ui.redenvelopes.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Left column of RedEnvelopessClassifyActivity: one row per top category, the selected row bold
 * on white with the indicator bar, the others on grey.
 */
public class ClassifyOfRedNameAdapter extends BaseQuickAdapter<IndexCategoryResponseBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is drawn selected until setDataChanged picks another.
     */
    private int selectedPosition;

    public ClassifyOfRedNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Marks the row at position as the selected one and redraws the list.
     */
    public void setDataChanged(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCategoryResponseBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(StringUtil.getNoNullString(item.getCategory_title()));
        // Rows are recycled, so the indicator, typeface and background are all set both ways on
        // every bind. Otherwise a row would keep the look of the row it last showed.
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.getView(R.id.view_indicator).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        tvTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.color_f5f6f9));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
