/*
 * Keeps the chosen status in selectedStatus, which always indexes NAMES, and rebuilds one chip per
 * name in setFlexboxRecycleView. onViewCreated must run first because the chips, fields and
 * buttons it sets up are used by every other method. The confirm button reads selectedStatus and
 * the two fields at the moment it is pressed. If no chips were ever built, status 0 is reported.
 */
package com.zaltavik.capp.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zaltavik.capp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet for filtering red envelope records: a type chip (status 0 全部类型, 1 充值抵扣,
 * 2 购物获得, 3 粉丝收益, 4 红包消费, 5 活动获得, 6 红包退回) and an optional amount range. "确定"
 * closes it and reports status, type name, min and max (empty when not entered); "重置" goes back
 * to all types and no range.
 */
public class SelecteRedPackageTypePopup extends BasePopupWindow {

    /**
     * The array index is the status code, so the chip order, the child index inside the flexbox
     * and NAMES[selectedStatus] in the callback all depend on this order.
     */
    private static final String[] NAMES = {"全部类型", "充值抵扣", "购物获得", "粉丝收益", "红包消费", "活动获得", "红包退回"};

    private final SelecteRedPackageTypeClickCallback callback;
    private FlexboxLayout flexbox;
    private EditText etMin;
    private EditText etMax;
    /**
     * Starts at 0 and is set only from a clamped value or a loop index, so NAMES[selectedStatus]
     * cannot go out of range.
     */
    private int selectedStatus;

    public SelecteRedPackageTypePopup(Context context, SelecteRedPackageTypeClickCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.popup_red_package_type);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        flexbox = contentView.findViewById(R.id.fl_popup_classify);
        flexbox.setFlexWrap(FlexWrap.WRAP);
        etMin = contentView.findViewById(R.id.et_popup_min);
        etMax = contentView.findViewById(R.id.et_popup_max);
        contentView.findViewById(R.id.tv_popup_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMin.setText("");
                etMax.setText("");
                // Rebuilding with 0 marks the first chip and sets selectedStatus back to 0 in the
                // same step.
                setFlexboxRecycleView(0);
            }
        });
        contentView.findViewById(R.id.tv_popup_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    // min and max are the trimmed field texts, with no check that they are
                    // numbers, so a blank field is sent as an empty string.
                    callback.onSureCallback(selectedStatus, NAMES[selectedStatus],
                            etMin.getText().toString().trim(), etMax.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Fills the chips and marks the one of currentStatus (0 when out of range).
     */
    public void setFlexboxRecycleView(int currentStatus) {
        // Out-of-range input falls back to 0: 9 or -1 give 0, while 3 selects the fourth name.
        selectedStatus = currentStatus >= 0 && currentStatus < NAMES.length ? currentStatus : 0;
        // Clearing first keeps child index j equal to the status, which the chip click loop relies
        // on.
        flexbox.removeAllViews();
        for (int i = 0; i < NAMES.length; i++) {
            final int status = i;
            TextView chip = (TextView) LayoutInflater.from(flexbox.getContext()).inflate(R.layout.popup_item_chip, flexbox, false);
            chip.setText(NAMES[i]);
            chip.setSelected(i == selectedStatus);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedStatus = status;
                    // Only one chip shows as selected at a time, because every child is updated
                    // against the clicked status.
                    for (int j = 0; j < flexbox.getChildCount(); j++) {
                        flexbox.getChildAt(j).setSelected(j == status);
                    }
                }
            });
            flexbox.addView(chip);
        }
    }

    public interface SelecteRedPackageTypeClickCallback {
        void onSureCallback(int status, String type, String min, String max);
    }
}
