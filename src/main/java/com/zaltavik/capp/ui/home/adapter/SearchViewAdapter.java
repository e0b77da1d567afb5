/*
 * Shows one string per row, with the current search text highlighted in a colour resource by
 * StringUtil.matcherSearchText.
 */
package com.zaltavik.capp.ui.home.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.util.StringUtil;

/**
 * 搜索列表适配器，高亮匹配的搜索词
 */
public class SearchViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until setSearchText runs, and passed unchanged to matcherSearchText.
     */
    private String searchText;

    public SearchViewAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(StringUtil.matcherSearchText(ContextCompat.getColor(mContext,R.color.color_4378ff), item,searchText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only during binding, so rows already on screen keep the old highlight until the adapter
     * rebinds them.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
