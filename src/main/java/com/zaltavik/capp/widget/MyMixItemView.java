/*
 * Fills a cell inflated from widget_mix_item with two texts, a server colour and an image. init
 * looks up the three views once, and setViewData may be called again for each reuse, overwriting
 * every field.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;
import com.zaltavik.capp.component.ImageLoader;

/**
 * One cell of the home "mixed" block: title, a subtitle in the colour the server gives, and a
 * cover image.
 */
public class MyMixItemView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvDesc;
    private ImageView ivCover;

    public MyMixItemView(Context context) {
        super(context);
        init(context);
    }

    public MyMixItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_mix_item, this, true);
        tvTitle = findViewById(R.id.tv_mix_title);
        tvDesc = findViewById(R.id.tv_mix_desc);
        ivCover = findViewById(R.id.iv_mix_cover);
    }

    /**
     * @param subheadColor subtitle colour such as "#FF5500"; empty or unparsable falls back to
     *                     grey
     */
    public void setViewData(Context context, String title, String desc, String coverImg, String subheadColor) {
        // Null text shows as empty, so a reused cell does not keep the previous item's words.
        tvTitle.setText(title == null ? "" : title);
        tvDesc.setText(desc == null ? "" : desc);
        // Grey is set first and replaced only when parsing succeeds, so an empty or invalid colour
        // still resets the previous cell's colour.
        int color = ContextCompat.getColor(context, R.color.color_999);
        if (!TextUtils.isEmpty(subheadColor)) {
            try {
                // parseColor wants a leading # or a colour name; "FF5500" without # throws and
                // leaves grey.
                color = Color.parseColor(subheadColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        tvDesc.setTextColor(color);
        // Loaded after the texts, so the texts are set even if the image is slow.
        ImageLoader.load(context, coverImg, ivCover);
    }
}
