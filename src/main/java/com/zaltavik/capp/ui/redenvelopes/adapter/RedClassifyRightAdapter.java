/*
 * Rows are filled through BaseQuickAdapter's convert callback from IndexCategoryResponseBean
 * items. Beyond the layout id handed to the constructor, the adapter holds no state of its own.
 */
package com.zaltavik.capp.ui.redenvelopes.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.IndexCategoryResponseBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Right column of RedEnvelopessClassifyActivity: the children of the selected category, each with
 * its icon and title. A tap opens the child's target (StringUtil.bannerToMake).
 */
public class RedClassifyRightAdapter extends BaseQuickAdapter<IndexCategoryResponseBean, BaseViewHolder> {

    public RedClassifyRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexCategoryResponseBean item) {
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getCategory_title()));
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageLoader.load(mContext, item.getCategory_icon_url(), ivImage);
        // The cast assumes the adapter's context is an Activity. The listener is set again on
        // every bind, so a recycled row opens the item it now shows rather than the one it showed
        // before.
        helper.itemView.setOnClickListener(v -> StringUtil.bannerToMake((Activity) mContext,
                item.getTarget_type(), item.getTarget_address(), item.getIs_auth()));
    }

    /**
     * Ids equal positions, so they name a slot in the list, not a category, and they shift when
     * the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
