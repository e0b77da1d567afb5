package com.zaltavik.capp.base;

import android.view.View;

import com.zaltavik.capp.R;

/**
 * BaseActivity whose layout has a view with id view_main (usually the list). initEventAndData()
 * wraps it with loading, empty and error views (see StateViews); subclasses call
 * super.initEventAndData() first and switch with stateMain/stateLoading/stateEmpty/stateError.
 * setErrorResource(layout) before that call (or later) replaces the empty and error views.
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {

    /**
     * The current empty-state view.
     */
    protected View viewNodata;
    private StateViews stateViews;
    private int errorResource;

    @Override
    protected void initEventAndData() {
        // Throws IllegalStateException if the layout lacks view_main; it moves view_main into a
        // new frame.
        stateViews = new StateViews(findViewById(R.id.view_main), errorResource);
        // Replaced whenever setErrorResource changes the views, so don't keep it elsewhere.
        viewNodata = stateViews.getEmptyView();
    }

    protected void setErrorResource(int layoutResId) {
        errorResource = layoutResId;
        // Before initEventAndData the value is only stored; the StateViews constructor uses it
        // later.
        if (stateViews != null) {
            stateViews.setErrorResource(layoutResId);
            viewNodata = stateViews.getEmptyView();
        }
    }

    @Override
    public void stateMain() {
        // State calls made before initEventAndData do nothing.
        if (stateViews != null) {
            stateViews.show(StateViews.STATE_MAIN);
        }
    }

    @Override
    public void stateLoading() {
        if (stateViews != null) {
            stateViews.show(StateViews.STATE_LOADING);
        }
    }

    @Override
    public void stateEmpty() {
        if (stateViews != null) {
            stateViews.show(StateViews.STATE_EMPTY);
        }
    }

    @Override
    public void stateError() {
        if (stateViews != null) {
            stateViews.show(StateViews.STATE_ERROR);
        }
    }
}
