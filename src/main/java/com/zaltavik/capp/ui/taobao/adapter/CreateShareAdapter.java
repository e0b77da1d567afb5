/*
 * Shows a grid of share images, each with a select toggle. Tapping the toggle flips the bound
 * item's checked flag and rebinds that row so its icon matches. It then calls the optional
 * listener so the owner can react to the new selection.
 */
package com.zaltavik.capp.ui.taobao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.Interface.OnAdapterItemButtonClickListener;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.CreateShareResponBean;

public class CreateShareAdapter extends BaseQuickAdapter<CreateShareResponBean, BaseViewHolder> {
    /**
     * May be null; clicks then still toggle selection but notify nobody.
     */
    private OnAdapterItemButtonClickListener listener;

    public CreateShareAdapter(int layoutResId, OnAdapterItemButtonClickListener listener) {
        super(layoutResId);
        this.listener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, CreateShareResponBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the data item, so selection survives view recycling.
                // notifyItemChanged rebinds this row, and convert picks the selected or unselected
                // icon from the flag.
                item.setChecked(!item.isChecked());
                notifyItemChanged(helper.getLayoutPosition());
                if (listener != null) {
                    listener.onButtonClick();
                }
            }
        });
        if (item.isChecked()) {
            iv_select.setBackgroundResource(R.mipmap.icon_share_tag_selected);
        } else {
            iv_select.setBackgroundResource(R.mipmap.icon_share_tag_unselected);
        }
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader.load(mContext,item.getUrl(),iv_img);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
