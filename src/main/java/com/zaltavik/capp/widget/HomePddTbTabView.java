package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

/**
 * Home feed tab ("淘宝" / "商品"): a title with an optional subtitle pill under it. The selected
 * tab shows a bold dark title and a filled pill; the other one greys out.
 */
public class HomePddTbTabView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvSubtitle;

    public HomePddTbTabView(Context context) {
        super(context);
        init(context);
    }

    public HomePddTbTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot puts the layout's children straight into this LinearLayout, so the
        // orientation and gravity set above apply to them.
        LayoutInflater.from(context).inflate(R.layout.widget_home_pdd_tb_tab, this, true);
        tvTitle = findViewById(R.id.tv_tab_title);
        tvSubtitle = findViewById(R.id.tv_tab_subtitle);
    }

    /**
     * An empty subtitle hides the pill.
     */
    public void setTitle(String title, String subtitle) {
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        // A null subtitle hides the pill as well, since isEmpty treats null as empty.
        tvSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets all four properties each time, so it can be called repeatedly to switch between states.
     */
    public void setTabSelected(Context context, boolean selected) {
        tvTitle.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_222 : R.color.color_999));
        tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvSubtitle.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.color_999));
        tvSubtitle.setBackgroundResource(selected ? R.drawable.widget_bg_tab_pill_selected : R.drawable.widget_bg_tab_pill_normal);
    }
}
