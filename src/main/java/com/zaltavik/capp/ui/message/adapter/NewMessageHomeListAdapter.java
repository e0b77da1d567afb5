/*
 * Binds one row per message-center entry. Each row gets a title, a message title, a relative
 * update time and an icon chosen from the message type and the read flag. A coupon panel is shown
 * only for type 1 entries that have both a message title and a description, and tapping it passes
 * the entry's target type, address and auth flag to StringUtil.bannerToMake. Any exception while
 * binding is printed, and the row is left partly bound.
 */
package com.zaltavik.capp.ui.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RRelativeLayout;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.MessageCenterResponse;
import com.zaltavik.capp.util.NoDoubleClickListener;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;

public class NewMessageHomeListAdapter extends BaseQuickAdapter<MessageCenterResponse.ActList, BaseViewHolder> {

    public NewMessageHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResponse.ActList item) {
        try {
            RRelativeLayout rrlCoupon = helper.getView(R.id.layout_coupon_details);
            // Hidden first because a recycled holder may still show the panel from an earlier type
            // 1 row.
            rrlCoupon.setVisibility(View.GONE);

            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_msg_title, StringUtil.getNoNullString(item.getMsg_title()));
            // An empty updated_at shows a blank date instead of being parsed.
            helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getUpdated_at())? "" :TimeUtils.getFriendlyTimeSpanByMsgDate(TimeUtils.string2Millis(item.getUpdated_at())));
            if(item.getMsg_type() == 1
                    && !TextUtils.isEmpty(item.getMsg_title())
                    && !TextUtils.isEmpty(item.getMsg_desc())){
                rrlCoupon.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_message_details_title, item.getMsg_title());
                helper.setText(R.id.tv_message_details_desc, StringUtil.getNoNullString(item.getMsg_desc()));
                rrlCoupon.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        // mContext is cast to Activity, so this adapter needs an Activity context.
                        StringUtil.bannerToMake((Activity) mContext,item.getTarget_type(),item.getTarget_address(),item.getIs_auth());
                    }
                });
            }
            ImageView imageView = helper.getView(R.id.iv_image);
            // The icon depends on both the message type and the read flag.
            imageView.setImageResource(StringUtil.getMsgIcon(item.getMsg_type(),item.getIs_read()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
