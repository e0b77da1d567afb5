/*
 * Shows the rows of one message type. Each item's view type picks a layout, with types 4 and 6
 * sharing the star layout. Every row shows its title and HH:mm time, and a day header appears only
 * when its day label differs from the row above. Type 2 rows read their amount, order and type
 * fields from JSON stored in msg_desc, and type 5 rows also load an image; the other types show
 * msg_desc as plain text.
 */
package com.zaltavik.capp.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;
import com.zaltavik.capp.model.bean.response.MessageDetailsResponse;
import com.zaltavik.capp.util.ClipboardUtils;
import com.zaltavik.capp.util.NoDoubleClickListener;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;

import java.util.List;

public class NewMessageListAdapter extends BaseMultiItemQuickAdapter<MessageDetailsResponse, BaseViewHolder> {

    /**
     * Date of the row above the one being bound, used to show a day header only where the day changes.
     */
    private String currentDate = "";

    public NewMessageListAdapter(List<MessageDetailsResponse> data) {
        super(data);
        // Each registered item type is mapped to the layout used to inflate it.
        addItemType(1, R.layout.adapter_message_list_coupon_item);
        addItemType(2, R.layout.adapter_message_list_assets_item);
        addItemType(3, R.layout.adapter_message_list_fans_item);
        addItemType(4, R.layout.adapter_message_list_star_item);
        addItemType(5, R.layout.adapter_message_list_express_item);
        addItemType(6, R.layout.adapter_message_list_star_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsResponse response) {
        try{
            TextView tvDay = helper.getView(R.id.tv_day);
            // Day label for this row's created_at, compared with the label of the row above.
            String dayLabel = TimeUtils.getFriendlyTimeSpanByMsgListDate(TimeUtils.string2Millis(response.getCreated_at()));
            // currentDate is taken from the row above this one, so binding order does not matter.
            int pos = helper.getLayoutPosition();
            // For example, with rows created at 15:00 and 09:00 on one day, then a row from the
            // day before, the first row shows its header (nothing above it), the second hides it
            // (same label) and the third shows it again (label changes).
            currentDate = pos > 0 ? TimeUtils.getFriendlyTimeSpanByMsgListDate(TimeUtils.string2Millis(getData().get(pos - 1).getCreated_at())) : "";
            if(TextUtils.isEmpty(currentDate) || ! currentDate.equals(dayLabel)){
                tvDay.setVisibility(View.VISIBLE);
                tvDay.setText(dayLabel);
                currentDate = dayLabel;
            }else{
                tvDay.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        helper.setText(R.id.tv_title, response.getMsg_title());
        // Only the time of day is shown here, because the day appears in the header.
        helper.setText(R.id.tv_date, TimeUtils.millis2String(TimeUtils.string2Millis(response.getCreated_at()), "HH:mm"));
        // The view type matches the keys given to addItemType, so each case works on views from
        // its own layout.
        switch (helper.getItemViewType()){
            case 1://优惠券
            case 3://粉丝圈
            case 4:
            case 6:
                helper.setText(R.id.tv_desc, response.getMsg_desc());
                break;
            case 2://资金
                LinearLayout llOrderNo = helper.getView(R.id.layout_order_no);
                TextView tvPaymentAmountLab = helper.getView(R.id.tv_payment_amount_lab);
                TextView tvPaymentAmount = helper.getView(R.id.tv_payment_amount);
                TextView tvOrderNoLab = helper.getView(R.id.tv_order_no_lab);
                TextView tvOrderTypeLab = helper.getView(R.id.tv_order_type_lab);
                TextView tvOrderType = helper.getView(R.id.tv_order_type);
                RTextView tvCopy = helper.getView(R.id.tv_copy);
                // Every optional part is hidden first, because a recycled holder may still show
                // parts from an earlier row; each part is shown again only when its content is
                // present.
                llOrderNo.setVisibility(View.GONE);
                tvPaymentAmountLab.setVisibility(View.GONE);
                tvPaymentAmount.setVisibility(View.GONE);
                tvOrderTypeLab.setVisibility(View.GONE);
                tvOrderType.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(response.getMsg_desc())){
                    // For type 2, msg_desc holds a JSON object whose fields are read into another
                    // MessageDetailsResponse.
                    MessageDetailsResponse messageDetailsResponse = new Gson().fromJson(response.getMsg_desc(), MessageDetailsResponse.class);
                    if(messageDetailsResponse != null){
                        if(!TextUtils.isEmpty(messageDetailsResponse.getMsg_money_content())){
                            tvPaymentAmountLab.setVisibility(View.VISIBLE);
                            tvPaymentAmount.setVisibility(View.VISIBLE);
                            tvPaymentAmountLab.setText(StringUtil.getNoNullString(messageDetailsResponse.getMsg_money_title()));
                            tvPaymentAmount.setText(messageDetailsResponse.getMsg_money_content());
                        }
                        // The order row and its copy button appear only when order content is
                        // present.
                        if(!TextUtils.isEmpty(messageDetailsResponse.getMsg_order_content())){
                            llOrderNo.setVisibility(View.VISIBLE);
                            tvOrderNoLab.setText(StringUtil.getNoNullString(messageDetailsResponse.getMsg_order_title()));
                            tvCopy.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    // The copy button copies the order content and shows a
                                    // confirmation message.
                                    ClipboardUtils.copyText(messageDetailsResponse.getMsg_order_content(),"复制成功");
                                }
                            });
                        }
                        if(!TextUtils.isEmpty(messageDetailsResponse.getMsg_type_content())){
                            tvOrderTypeLab.setVisibility(View.VISIBLE);
                            tvOrderType.setVisibility(View.VISIBLE);
                            tvOrderTypeLab.setText(StringUtil.getNoNullString(messageDetailsResponse.getMsg_type_title()));
                            tvOrderType.setText(messageDetailsResponse.getMsg_type_content());
                        }
                    }
                }
                break;
            case 5://物流
                helper.setText(R.id.tv_desc, response.getMsg_desc());
                RoundedImageView imageView  = helper.getView(R.id.riv_good_image);
                // The image at msg_img is loaded into the rounded image view.
                ImageLoader.load(mContext, response.getMsg_img(), imageView);
                break;
        }
    }
}
