/*
 * Filter sheet for wallet bill types whose chips are built by setFlexboxRecycleView from a fixed
 * name table, one chip per index. selectedStatus is shared between the chip listeners, which
 * change it and the chips' selected state, and "确定", which reports it. setFlexboxRecycleView needs
 * the FlexboxLayout found in onViewCreated. Tapping a chip reports nothing; only "确定" reports,
 * after the sheet is dismissed.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet for filtering the wallet bill by type: one chip per type (status 0 全部类型,
 * 1 收入, 2 支出, 3 提现, 4 退款). "确定" closes it and reports the chosen status and its name.
 */
public class NewWalletClassifyPopup extends BasePopupWindow {

    /**
     * Array index is the status value, so the order must stay 0-4 as listed.
     */
    private static final String[] NAMES = {"全部类型", "收入", "支出", "提现", "退款"};

    private final WalletClassifyClickCallback callback;
    private FlexboxLayout flexbox;
    /**
     * Stays a valid index into NAMES: setFlexboxRecycleView clamps it and chips set it only to
     * their own index. It is 0 until the first setFlexboxRecycleView.
     */
    private int selectedStatus;

    public NewWalletClassifyPopup(Context context, WalletClassifyClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_wallet_classify);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        flexbox = contentView.findViewById(R.id.fl_popup_classify);
        // Chips wrap onto further lines instead of running off the row.
        flexbox.setFlexWrap(FlexWrap.WRAP);
        contentView.findViewById(R.id.tv_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before reporting, so the callback runs with the sheet already dismissed.
                dismiss();
                if (callback != null) {
                    callback.onSureCallback(selectedStatus, NAMES[selectedStatus]);
                }
            }
        });
    }

    /**
     * Fills the chips and marks the one of currentStatus (0 when out of range).
     */
    public void setFlexboxRecycleView(int currentStatus) {
        // Out-of-range values fall back to "全部类型": 7 or -1 both give 0.
        selectedStatus = currentStatus >= 0 && currentStatus < NAMES.length ? currentStatus : 0;
        // Cleared so a second call rebuilds the five chips instead of adding five more.
        flexbox.removeAllViews();
        for (int i = 0; i < NAMES.length; i++) {
            final int status = i;
            // Not attached on inflate so it gets the FlexboxLayout's layout params; it is added
            // explicitly below.
            TextView chip = (TextView) LayoutInflater.from(flexbox.getContext()).inflate(R.layout.popup_item_chip, flexbox, false);
            chip.setText(NAMES[i]);
            chip.setSelected(i == selectedStatus);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedStatus = status;
                    // Child index equals status because the layout was cleared and chips were
                    // added in NAMES order.
                    for (int j = 0; j < flexbox.getChildCount(); j++) {
                        flexbox.getChildAt(j).setSelected(j == status);
                    }
                }
            });
            flexbox.addView(chip);
        }
    }

    public interface WalletClassifyClickCallback {
        void onSureCallback(int clickStatus, String name);
    }
}
