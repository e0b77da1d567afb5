package com.zaltavik.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes; pages change only through setCurrentItem (e.g. from a tab bar).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves taps and swipes to the page's children; only the pager itself
        // stops reacting.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes a drag, so a swipe can't move between pages.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps straight to the page instead of sliding through the ones in between.
        super.setCurrentItem(item, false);
    }
}
