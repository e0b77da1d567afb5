/*
 * Builds one tab from an inflated layout that the owning tab bar restyles: setTitle sets the text
 * once, and setTabSelected runs whenever the selection changes.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

/**
 * Section tab of the goods details bar ("商品" / "详情" / "推荐"): a title with an underline that
 * shows only while the tab is selected.
 */
public class MyCustomTabView extends LinearLayout {

    private TextView tvTitle;
    private View indicator;

    public MyCustomTabView(Context context) {
        super(context);
        init(context);
    }

    public MyCustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With attachToRoot true the layout's views join this LinearLayout directly, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_tab, this, true);
        tvTitle = findViewById(R.id.tv_tab_title);
        indicator = findViewById(R.id.view_tab_indicator);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTabSelected(Context context, boolean selected) {
        // Selected is dark and bold, unselected a lighter grey at normal weight.
        tvTitle.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_222 : R.color.color_666));
        tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the underline's space, so the title does not shift when
        // selection changes.
        indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
