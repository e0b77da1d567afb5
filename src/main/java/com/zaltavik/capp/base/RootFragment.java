/*
 * Gives a presenter-backed fragment the loading, empty and error switching of RootActivity, built
 * with StateViews around its view_main. The StateViews object lives only as long as the fragment's
 * view: it is made in initEventAndData, which BaseFragment calls from onViewCreated, and dropped
 * in onDestroyView. State calls made outside that span are ignored.
 */
package com.zaltavik.capp.base;

import android.view.View;

import com.zaltavik.capp.R;

/**
 * BaseFragment whose layout has a view with id view_main; same state handling as RootActivity.
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    /**
     * The current empty-state view.
     */
    protected View viewNodata;
    private StateViews stateViews;
    /**
     * Survives view recreation, so a rebuilt view gets the same error layout again.
     */
    private int errorResource;

    @Override
    protected void initEventAndData() {
        stateViews = new StateViews(getView().findViewById(R.id.view_main), errorResource);
        viewNodata = stateViews.getEmptyView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateViews = null;
        viewNodata = null;
    }

    protected void setErrorResource(int layoutResId) {
        errorResource = layoutResId;
        if (stateViews != null) {
            stateViews.setErrorResource(layoutResId);
            viewNodata = stateViews.getEmptyView();
        }
    }

    @Override
    public void stateMain() {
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
