package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre notice for affiliate orders, whose logistics and receipt live in the shopping app
 * itself: tells the user to open 拼多多 (good type 2) or 淘宝 (other types) to look at the
 * logistics (type 1) or to confirm receipt (type 2).
 */
public class ThirdAppOrderPopup extends BasePopupWindow {

    /**
     * 2 means 拼多多; every other value means 淘宝.
     */
    private final int goodType;
    private final int type;

    public ThirdAppOrderPopup(Context context, int goodType, int type) {
        super(context);
        this.goodType = goodType;
        // Set before setContentView so they are in place whenever onViewCreated reads them.
        this.type = type;
        setContentView(R.layout.popup_tip);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        String appName = goodType == 2 ? "拼多多" : "淘宝";
        // 1 means logistics, any other value confirm receipt; goodType 2 with type 1 gives
        // "该订单来自拼多多，请前往拼多多App查看物流信息。".
        String action = type == 1 ? "查看物流信息" : "确认收货";
        ((TextView) contentView.findViewById(R.id.tv_popup_title)).setText("温馨提示");
        ((TextView) contentView.findViewById(R.id.tv_popup_content)).setText(
                "该订单来自" + appName + "，请前往" + appName + "App" + action + "。");
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
