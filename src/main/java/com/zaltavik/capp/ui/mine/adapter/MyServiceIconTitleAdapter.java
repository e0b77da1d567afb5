/*
 * Fills one icon-and-title grid cell from a local bean. It sets the title text and an image
 * resource id, and shows a count badge only when the bean's number is above zero. The badge text
 * is produced by StringUtil.getTipByNum.
 */
package com.zaltavik.capp.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.local.Bibeibean;
import com.zaltavik.capp.util.StringUtil;

public class MyServiceIconTitleAdapter extends BaseQuickAdapter<Bibeibean, BaseViewHolder> {

    public MyServiceIconTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bibeibean bibeibean) {
        helper.setText(R.id.tv_item_name, bibeibean.getTitle());
        TextView tvCount = helper.getView(R.id.tv_count);

        // Zero or negative counts hide the badge entirely instead of showing a number.
        if (bibeibean.getNumber() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            StringUtil.getTipByNum(tvCount, bibeibean.getNumber());
        } else {
            tvCount.setVisibility(View.GONE);
        }

        ImageView imItemImg = helper.getView(R.id.im_item_icon);
        // getImg is used directly as a drawable resource id.
        imItemImg.setImageResource(bibeibean.getImg());
    }
}
