package com.zaltavik.capp.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltavik.capp.R;

/**
 * The loading/empty/error views of RootActivity and RootFragment. The view with id view_main is
 * moved into a new FrameLayout that takes its place and layout parameters in the parent; the
 * state views are stacked in that frame and exactly one of the four is visible.
 * <p>
 * By default the empty view is R.layout.view_state_empty (a TextView tv_no_data) and the error
 * view R.layout.view_state_error. An error resource set by the screen replaces both.
 */
final class StateViews {

    static final int STATE_MAIN = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_ERROR = 3;

    private final FrameLayout container;
    private final View viewMain;
    private final View viewLoading;
    private View viewEmpty;
    private View viewError;
    private int errorResource;
    /**
     * Starts on the main view; setErrorResource reapplies this value.
     */
    private int state = STATE_MAIN;

    StateViews(View viewMain, int errorResource) {
        if (viewMain == null) {
            throw new IllegalStateException("The layout of a Root screen needs a view with id view_main.");
        }
        this.viewMain = viewMain;
        this.errorResource = errorResource;
        // view_main must have a ViewGroup parent, so it cannot be the layout root.
        ViewGroup parent = (ViewGroup) viewMain.getParent();
        int index = parent.indexOfChild(viewMain);
        // Index and params are read before removal, so the frame takes exactly view_main's place.
        ViewGroup.LayoutParams params = viewMain.getLayoutParams();
        parent.removeView(viewMain);
        container = new FrameLayout(viewMain.getContext());
        parent.addView(container, index, params);
        // view_main fills the whole frame.
        container.addView(viewMain, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewLoading = inflate(R.layout.view_state_loading);
        // With a custom resource, the empty and error views are two separate inflations of the
        // same layout.
        viewEmpty = inflate(errorResource != 0 ? errorResource : R.layout.view_state_empty);
        viewError = inflate(errorResource != 0 ? errorResource : R.layout.view_state_error);
        show(STATE_MAIN);
    }

    private View inflate(int layoutRes) {
        // Added last, so each view is drawn above the ones added before it.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        container.addView(view);
        return view;
    }

    /**
     * Uses layoutRes for the empty and the error view from now on (re-inflated if it changed).
     */
    void setErrorResource(int layoutRes) {
        // The same resource is kept as is, along with any listeners set on the current views.
        if (layoutRes == errorResource) {
            return;
        }
        errorResource = layoutRes;
        // Old views are removed; the new ones go last in the frame, above main and loading.
        container.removeView(viewEmpty);
        container.removeView(viewError);
        viewEmpty = inflate(layoutRes != 0 ? layoutRes : R.layout.view_state_empty);
        viewError = inflate(layoutRes != 0 ? layoutRes : R.layout.view_state_error);
        // The new views start visible, so the current state is reapplied to hide all but one.
        show(state);
    }

    View getEmptyView() {
        return viewEmpty;
    }

    /**
     * Any value other than the four constants hides all four views.
     */
    void show(int newState) {
        state = newState;
        viewMain.setVisibility(newState == STATE_MAIN ? View.VISIBLE : View.GONE);
        viewLoading.setVisibility(newState == STATE_LOADING ? View.VISIBLE : View.GONE);
        viewEmpty.setVisibility(newState == STATE_EMPTY ? View.VISIBLE : View.GONE);
        viewError.setVisibility(newState == STATE_ERROR ? View.VISIBLE : View.GONE);
    }
}
