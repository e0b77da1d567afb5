package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Panel explaining how the red envelope of a goods purchase is obtained, shown above the goods
 * screen's bottom bar; its close button or a tap outside closes it.
 */
public class RedPackageGetProcessPopup extends BasePopupWindow {

    public RedPackageGetProcessPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_red_package_process);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Only closes; no callback tells the caller the panel was dismissed.
        contentView.findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the panel against the view with the given id in the popup's activity.
     */
    public void showPopupWindow(int anchorViewResid) {
        // Looks the id up in the activity's views, not in this popup's content.
        showPopupWindow(getContext().findViewById(anchorViewResid));
    }
}
