package com.zaltavik.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.stx.xhb.androidx.XBanner;
import com.zaltavik.capp.R;

/**
 * XBanner with a fixed aspect ratio: when the layout gives it no exact height, its height is
 * app:fix_ratio (height / width, 0.4 by default) times its width.
 */
public class FixXbanner extends XBanner {

    private static final float DEFAULT_RATIO = 0.4f;
    private float ratio = DEFAULT_RATIO;

    public FixXbanner(Context context) {
        super(context);
    }

    public FixXbanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixAspectRatio);
        // A ratio of 0 or below in XML turns the fixed height off.
        ratio = a.getFloat(R.styleable.FixAspectRatio_fix_ratio, DEFAULT_RATIO);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout is kept; the width must be exact to derive one.
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // E.g. width 1080 at the default 0.4 gives height 432.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
