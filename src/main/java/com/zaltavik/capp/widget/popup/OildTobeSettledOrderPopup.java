/*
 * Centre notice that fills the generic tip layout with a fixed title and text about the settlement
 * period of fuel orders; its one button dismisses it.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre notice explaining the "to be settled" state of fuel orders; its button closes it.
 */
public class OildTobeSettledOrderPopup extends BasePopupWindow {

    public OildTobeSettledOrderPopup(Context context) {
        super(context);
        // Generic tip layout; its text is set once the views exist, in onViewCreated.
        setContentView(R.layout.popup_tip);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        ((TextView) contentView.findViewById(R.id.tv_popup_title)).setText("待结算说明");
        ((TextView) contentView.findViewById(R.id.tv_popup_content)).setText(
                "加油订单支付完成后进入待结算状态，平台与油站核对无误后完成结算，一般需要1-3个工作日，请耐心等待。");
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
