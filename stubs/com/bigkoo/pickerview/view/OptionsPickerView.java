package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry serves here:
 * a bottom dialog with a NumberPicker over the items given to setPicker (shown by toString()); returnData()
 * hands the selected index to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initViews("optionspicker");
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        wheel = newWheel();
        wheel.setVisibility(View.GONE);
        wheels.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(List<T> optionsItems) {
        if (optionsItems == null || optionsItems.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(optionsItems.get(i));
        }
        setWheelValues(wheel, 0, texts.length - 1, texts);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && wheel.getVisibility() == View.VISIBLE) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
