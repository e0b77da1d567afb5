/*
 * Binds each row to one image url, which ImageLoader loads into the row's image view. Item ids are
 * the row positions, so a row's id changes when items before it are added or removed.
 */
package com.zaltavik.capp.ui.mystores.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;

/**
 * Images of a store's business qualification, one per row, by url.
 */
public class MystoreImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MystoreImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(mContext, item, helper.getView(R.id.iv_image));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
