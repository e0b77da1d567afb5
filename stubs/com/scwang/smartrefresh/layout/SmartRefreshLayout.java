package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves here. The served 2.0.6 kernel (com.scwang.smart.refresh.layout) is built against the
 * old android.support classes, which are not on this classpath, so this container stands alone.
 * <p>
 * It holds one content view. Pulling the content down when nothing under the finger can scroll further
 * up starts a refresh; pulling it up at the end starts a load-more (if enabled and not marked "no more
 * data"). The content follows the finger while pulling; no header or footer view is drawn.
 * Refresh is on by default; load-more is off until a load-more listener is set or it is enabled.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    /** Pull distance, in dp, that starts a refresh or load-more on release. */
    private static final int TRIGGER_DP = 60;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** Set once load-more is switched on or off by hand; a listener then no longer switches it on. */
    private boolean mManualLoadMore = false;
    private boolean mEnablePureScrollMode = false;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownX;
    private float mDownY;
    private int mDragging = DRAG_NONE;
    private float mDragStart;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    /** Pull direction: vertical here, horizontal in SmartRefreshHorizontal. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Visual option of the original (content moves with the header); the content always moves here. */
    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    /** Visual option of the original (bounce after a fling); not drawn here. */
    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** Visual option of the original (elastic drag past the ends); not drawn here. */
    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /** In pure scroll mode pulling neither refreshes nor loads more. */
    @Override
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        mNoMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    /** Runs the refresh listener right away (no header animation). */
    @Override
    public boolean autoRefresh() {
        if (mState == STATE_NONE && mEnableRefresh) {
            startRefresh();
            return true;
        }
        return false;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // With no refresh listener the refresh ends at once in this stub; the library ends it only
        // after a delay.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        // With no load-more listener the load-more ends at once in this stub; the library ends it
        // only after a delay.
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private boolean canPullToRefresh() {
        return mEnableRefresh && !mEnablePureScrollMode;
    }

    private boolean canPullToLoadMore() {
        return mEnableLoadMore && !mNoMoreData && !mEnablePureScrollMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_NONE) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = DRAG_NONE;
                break;
        }
        return mDragging != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == DRAG_NONE) {
                    startDragIfPulled(ev);
                }
                if (mDragging != DRAG_NONE) {
                    float distance = position(ev) - mDragStart;
                    // Half the finger distance, and only in the pulled direction.
                    mOffset = mDragging == DRAG_REFRESH ? Math.max(0, distance / 2) : Math.min(0, distance / 2);
                    moveContent(mOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging != DRAG_NONE && Math.abs(mOffset) >= mTriggerDistance) {
                    if (mDragging == DRAG_REFRESH) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private float position(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    /** Starts a pull once the finger has moved past the touch slop along the pull direction. */
    private void startDragIfPulled(MotionEvent ev) {
        if (mState != STATE_NONE) {
            return;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        float delta = isHorizontal() ? dx : dy;
        float cross = isHorizontal() ? dy : dx;
        if (Math.abs(delta) <= mTouchSlop || Math.abs(delta) <= Math.abs(cross)) {
            return;
        }
        if (delta > 0 && canPullToRefresh() && !canContentScroll(-1)) {
            mDragging = DRAG_REFRESH;
        } else if (delta < 0 && canPullToLoadMore() && !canContentScroll(1)) {
            mDragging = DRAG_LOAD_MORE;
        }
        if (mDragging != DRAG_NONE) {
            mDragStart = position(ev);
            mOffset = 0;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endDrag() {
        mDragging = DRAG_NONE;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHorizontal()) {
                child.animate().translationX(0).setDuration(200).start();
            } else {
                child.animate().translationY(0).setDuration(200).start();
            }
        }
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHorizontal()) {
                child.setTranslationX(offset);
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    /** Whether any view under the touch-down point can still scroll in the direction (-1 start, 1 end). */
    private boolean canContentScroll(int direction) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (canScroll(getChildAt(i), mDownX + getScrollX(), mDownY + getScrollY(), direction)) {
                return true;
            }
        }
        return false;
    }

    /** x and y are in the coordinates of the view's parent. */
    private boolean canScroll(View view, float x, float y, int direction) {
        if (view.getVisibility() != View.VISIBLE
                || x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (isHorizontal() ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float childX = x - view.getLeft() + view.getScrollX();
            float childY = y - view.getTop() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), childX, childY, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
