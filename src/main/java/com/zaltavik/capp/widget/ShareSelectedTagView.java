package com.zaltavik.capp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zaltavik.capp.R;

/**
 * Toggle tag of the share screen ("淘口令", "邀请码", ...): its label comes from the layout's
 * android:text, and a check mark in front of it plus the text colour show whether it is on.
 * Starts off.
 */
public class ShareSelectedTagView extends AppCompatTextView {

    private boolean isSelected;

    public ShareSelectedTagView(Context context) {
        super(context);
        // Called from the constructors so the mark and colour show before anyone sets a state.
        setTabSelected(false);
    }

    public ShareSelectedTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabSelected(false);
    }

    public void setTabSelected(boolean selected) {
        isSelected = selected;
        Drawable mark = ContextCompat.getDrawable(getContext(),
                selected ? R.mipmap.icon_share_tag_selected : R.mipmap.icon_share_tag_unselected);
        int size = getResources().getDimensionPixelSize(R.dimen.widget_share_tag_mark_size);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the mark has
        // no size.
        mark.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.widget_share_tag_mark_padding));
        setCompoundDrawables(mark, null, null, null);
        setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.color_666));
    }

    /**
     * Tracks only the tab state; View.isSelected is not changed by setTabSelected.
     */
    public boolean getIsSelected() {
        return isSelected;
    }
}
