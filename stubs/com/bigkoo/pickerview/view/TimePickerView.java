package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves here:
 * a bottom dialog with one NumberPicker per shown field (year, month, day, hour, minute, second, as set by
 * setType); returnData() hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (mPickerOptions.startDate == null) {
            mPickerOptions.startDate = Calendar.getInstance();
            mPickerOptions.startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (mPickerOptions.endDate == null) {
            mPickerOptions.endDate = Calendar.getInstance();
            mPickerOptions.endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        initViews("timepicker");
        setDate(mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance());
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        int[][] ranges = {
                {mPickerOptions.startDate.get(Calendar.YEAR), mPickerOptions.endDate.get(Calendar.YEAR)},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = newWheel();
            this.wheels[i] = wheel;
            setRange(i, ranges[i][0], ranges[i][1]);
            wheel.setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        NumberPicker.OnValueChangeListener dayFix = (picker, oldVal, newVal) -> updateDays();
        this.wheels[0].setOnValueChangedListener(dayFix);
        this.wheels[1].setOnValueChangedListener(dayFix);
    }

    private void setRange(int index, int min, int max) {
        NumberPicker wheel = wheels[index];
        String[] texts = new String[max - min + 1];
        String label = mPickerOptions.labels[index] == null ? "" : mPickerOptions.labels[index];
        for (int v = min; v <= max; v++) {
            texts[v - min] = (index == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v)) + label;
        }
        setWheelValues(wheel, min, max, texts);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getValue(), maxDay);
        setRange(2, 1, maxDay);
        wheels[2].setValue(day);
    }

    /**
     * Moves the wheels to the given date.
     */
    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 0) {
                value = Math.max(wheels[0].getMinValue(), Math.min(wheels[0].getMaxValue(), value));
            }
            wheels[i].setValue(value);
            if (i == 1) {
                updateDays();
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (calendar.before(mPickerOptions.startDate)) {
            calendar = (Calendar) mPickerOptions.startDate.clone();
        } else if (calendar.after(mPickerOptions.endDate)) {
            calendar = (Calendar) mPickerOptions.endDate.clone();
        }
        Date date = calendar.getTime();
        mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
    }
}
