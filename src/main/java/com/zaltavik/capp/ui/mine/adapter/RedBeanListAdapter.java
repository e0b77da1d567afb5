package com.zaltavik.capp.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.RedBeanDetailsResponBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Bill rows of the asset detail lists (red beans, stock, diamonds, integral, agent area): title,
 * time and the signed amount as the server formats it.
 */
public class RedBeanListAdapter extends BaseQuickAdapter<RedBeanDetailsResponBean, BaseViewHolder> {

    /**
     * The two ints are the asset type and the list type of the calling screen (the callers pass
     * them in either order); every list sends rows of the same shape, so they look alike here.
     */
    public RedBeanListAdapter(int layoutResId, int type, int detailsType) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBeanDetailsResponBean item) {
        // All three texts are set on every bind, so a reused row keeps nothing from its last item.
        // The amount is shown with no formatting here.
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getTitle()));
        helper.setText(R.id.tv_date, StringUtil.getNoNullString(item.getCreated_at()));
        helper.setText(R.id.tv_money, StringUtil.getNoNullString(item.getFund_fee()));
    }
}
