package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with the share reward rule of a goods item; setContent gives the number of red
 * envelopes a share earns.
 */
public class ShareRulePopup extends BasePopupWindow {

    /**
     * Set in onViewCreated; setContent needs it.
     */
    private TextView tvContent;

    public ShareRulePopup(Context context) {
        super(context);
        setContentView(R.layout.popup_share_rule);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        tvContent = contentView.findViewById(R.id.tv_popup_content);
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * @param redEnvelopeNum red envelopes earned when a friend buys through the share
     */
    public void setContent(String redEnvelopeNum) {
        // Null shows "0"; "5" gives "...你可获得5红包奖励...".
        tvContent.setText("好友通过你分享的链接购买此商品，你可获得" + (redEnvelopeNum == null ? "0" : redEnvelopeNum)
                + "红包奖励，奖励在好友确认收货后发放到你的账户。");
    }
}
