/*
 * Sizes the image from its width whenever the parent fixes the width but not the height, leaving
 * every other case to the normal ImageView measure.
 */
package com.zaltavik.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaltavik.capp.R;

/**
 * ImageView whose height follows its width (app:fix_ratio = height / width, square by default)
 * whenever the layout does not give it an exact height.
 */
public class FixImageview extends AppCompatImageView {

    /**
     * Default 1 makes the view square even without the attribute; 0 or below turns the rule off.
     */
    private float ratio = 1f;

    public FixImageview(Context context) {
        super(context);
    }

    public FixImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixAspectRatio);
        ratio = a.getFloat(R.styleable.FixAspectRatio_fix_ratio, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY width has a known size, so AT_MOST and UNSPECIFIED widths skip the rule.
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 300 with ratio 0.75 gives an exact height of 225; the cast truncates
            // fractions.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
