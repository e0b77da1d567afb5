package com.zaltavik.capp.ui.redenvelopes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;

/**
 * Red-envelope mall goods card (adapter_water_mall_item), two columns; its users open the goods
 * details by goods_id on item click.
 */
public class RedEnvelopessMallAdapter extends BaseQuickAdapter<RedEnvelopesGoodsDetailsBean, BaseViewHolder> {

    public RedEnvelopessMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * RedEnvelopesGoodsDetailsBean carries only goods_id, so the card has nothing of the goods to
     * show yet (image, title, price and sales need those fields in the bean).
     */
    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesGoodsDetailsBean item) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
