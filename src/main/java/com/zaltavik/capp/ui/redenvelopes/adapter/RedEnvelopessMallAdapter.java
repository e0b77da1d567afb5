package com.zaltavik.capp.ui.redenvelopes.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.RedEnvelopesGoodsDetailsBean;
import com.zaltavik.capp.util.StringUtil;

/**
 * Red-envelope mall goods card (adapter_water_mall_item), two columns; its users open the goods
 * details by goods_id on item click.
 */
public class RedEnvelopessMallAdapter extends BaseQuickAdapter<RedEnvelopesGoodsDetailsBean, BaseViewHolder> {

    public RedEnvelopessMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Image, title, the red envelopes the goods costs, its price struck through, and sales.
     */
    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesGoodsDetailsBean item) {
        ImageLoader.load(mContext, item.getGood_main_media_url(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, StringUtil.getNoNullString(item.getGood_title()));
        // The cost in red envelopes is the main price. The cash price below is only shown struck
        // through, for comparison.
        helper.setText(R.id.tv_price, StringUtil.getNoLastZero(item.getRed_envelope_num()) + "红包");
        // The struck-through text goes through StringUtil rather than setText, so the strike
        // styling is applied together with the value.
        StringUtil.setCenterLineText(helper.getView(R.id.tv_original_price), "¥" + StringUtil.getNoLastZero(item.getGood_price()));
        helper.setText(R.id.tv_sale, "已兑" + item.getSale_count());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
