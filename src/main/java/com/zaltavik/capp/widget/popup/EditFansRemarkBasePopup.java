/*
 * Wires the remark dialog's views once they are inflated: an edit watcher reports every change of
 * the text, "取消" dismisses, and "确定" passes the trimmed text to the callback. The callback may be
 * null, and each call through it is guarded.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centre dialog for editing a fan's remark. "确定" hands the text to onSureCallback and leaves the
 * dialog open (the caller closes it once the change is saved); "取消" closes it.
 */
public class EditFansRemarkBasePopup extends BasePopupWindow {

    /**
     * May be null; the popup then only closes on "取消".
     */
    private final PopupItemClickCallback callback;

    public EditFansRemarkBasePopup(Context context, PopupItemClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_edit_fans_remark);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // final so the "确定" listener can read the text when it is clicked.
        final EditText etRemark = contentView.findViewById(R.id.et_popup_remark);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the raw text on every edit, untrimmed, while "确定" reports it trimmed.
                if (callback != null) {
                    callback.onTextChangedCallback(s.toString());
                }
            }
        });
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Trimmed, so a remark of only spaces arrives as ""; no emptiness check is
                    // made here.
                    callback.onSureCallback(etRemark.getText().toString().trim());
                }
            }
        });
    }
}
