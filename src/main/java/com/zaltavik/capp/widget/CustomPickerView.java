package com.zaltavik.capp.widget;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zaltavik.capp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the app's bottom date picker used to filter bills and profit lists by month (or by day
 * when the day wheel is shown). Dates after today cannot be picked.
 */
public class CustomPickerView {

    /**
     * Kept in a field so the button listeners can reach the built picker; each call replaces it.
     */
    private TimePickerView pvTime;

    /**
     * @param type     which wheels show: year, month, day, hour, minute, second
     * @param listener gets onTimeSureSelect and onSureClickCallback on confirm, and onSureOrCancel
     *                 after either button
     */
    public TimePickerView getMyTimePick(Context context, final boolean[] type, final OnOptionsSureListener listener) {
        // On confirm, onTimeSureSelect runs first, then onSureClickCallback with the formatted
        // date.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listener.onTimeSureSelect(date, v);
                // Index 2 is the day wheel. A month-only type such as {true, true, false, false,
                // false, false} gives "yyyy-MM" and type 1; a shorter array also counts as
                // month-only.
                boolean byDay = type.length > 2 && type[2];
                String pattern = byDay ? "yyyy-MM-dd" : "yyyy-MM";
                listener.onSureClickCallback(new SimpleDateFormat(pattern, Locale.getDefault()).format(date), byDay ? 2 : 1);
            }
        })
                .setLayoutRes(R.layout.widget_picker_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_picker_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the wheel's date to the select listener
                                // above, so both date callbacks run before onSureOrCancel.
                                pvTime.returnData();
                                pvTime.dismiss();
                                listener.onSureOrCancel();
                            }
                        });
                        v.findViewById(R.id.tv_picker_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel skips returnData, so no date callback fires.
                                pvTime.dismiss();
                                listener.onSureOrCancel();
                            }
                        });
                    }
                })
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(null, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setContentTextSize(18)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFFEEEEEE)
                .build();
        return pvTime;
    }

    public interface OnOptionsSureListener {
        /**
         * Not called by this picker.
         */
        void onOptionsSureSelect(int options1, int options2, int options3, View v);

        void onTimeSureSelect(Date date, View v);

        void onSureOrCancel();

        /**
         * @param date "yyyy-MM" (type 1, a month) or "yyyy-MM-dd" (type 2, a day)
         */
        void onSureClickCallback(String date, int type);
    }
}
