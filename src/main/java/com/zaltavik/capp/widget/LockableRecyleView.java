package com.zaltavik.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The drop-down list of saved phone numbers. Despite the name it is a ListView; it keeps its
 * own scrolling while the page around it is locked.
 */
public class LockableRecyleView extends ListView {

    /**
     * Only constructors are added; touch and scrolling are plain ListView.
     */
    public LockableRecyleView(Context context) {
        super(context);
    }

    public LockableRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableRecyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
