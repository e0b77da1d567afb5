/*
 * Binds one row per message setting. Each row shows a title, a description, an icon for its
 * message type, a divider that is hidden on the last row, and a switch that is on when is_open is
 * 1. When the user toggles a switch, the adapter reports the switch, the row's message type and
 * the new state through the MessageSettingCallback set with setMessageSettingCallback. If no
 * callback is set, toggles are not reported.
 */
package com.zaltavik.capp.ui.message.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.zaltavik.capp.R;
import com.zaltavik.capp.model.bean.response.MessageSetResponseBean;
import com.zaltavik.capp.util.StringUtil;

public class NewMessageSettingListAdapter extends BaseQuickAdapter<MessageSetResponseBean, BaseViewHolder> {

    /**
     * May stay null; toggles are then dropped.
     */
    private MessageSettingCallback mMessageSettingCallback;

    public NewMessageSettingListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setMessageSettingCallback(MessageSettingCallback messageSettingCallback) {
        this.mMessageSettingCallback = messageSettingCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageSetResponseBean item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_desc, item.getDesc());

            ImageView imageView = helper.getView(R.id.iv_image);
            View viewLine = helper.getView(R.id.view_line);
            // Hides the divider under the last row. For example, with 4 items, position 3 hides it
            // and positions 0 to 2 show it.
            if(helper.getLayoutPosition() == this.getItemCount() - 1){
                viewLine.setVisibility(View.GONE);
            }else{
                viewLine.setVisibility(View.VISIBLE);
            }
            // The read flag is always given as 1, so the icon depends only on the message type.
            imageView.setImageResource(StringUtil.getMsgIcon(item.getMsg_type(), 1));

            SwitchButton sbOpen = helper.getView(R.id.sb_open);
            // The switch is set from the data before this item's listener is attached.
            sbOpen.setChecked(item.getIs_open() == 1);
            sbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only changes made by the user's press are reported. setChecked during
                    // binding, even while a recycled listener from an earlier item is still
                    // attached, does not trigger the callback.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (mMessageSettingCallback != null) {
                        // The switch itself is passed along with the row's message type and the
                        // new checked state.
                        mMessageSettingCallback.onMessageSettingChange(sbOpen, item.getMsg_type(),isChecked);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Lets the owner of this adapter react when the user toggles a setting's switch.
     */
    public interface MessageSettingCallback{
        void onMessageSettingChange(SwitchButton sb, int msgType, boolean isOpen);
    }
}
