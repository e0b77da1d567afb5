package com.zaltavik.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.zaltavik.capp.R;

/**
 * CardView that can keep a fixed aspect ratio: with app:fix_ratio (height / width) set and no
 * exact height from the layout, its height follows its width. Without the attribute it measures
 * like a plain CardView.
 */
public class FixCardview extends CardView {

    private float ratio;

    public FixCardview(Context context) {
        super(context);
    }

    public FixCardview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixAspectRatio);
        // Default 0 turns the ratio off.
        ratio = a.getFloat(R.styleable.FixAspectRatio_fix_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies only when the width is exact; an exact height from the layout always wins.
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // E.g. width 1000 with ratio 0.5 gives height 500; the cast truncates fractions.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
