package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry serves
 * here: an androidx Fragment that reports when the user can see it.
 * <p>
 * A fragment is visible while it is resumed, not hidden, has the user-visible hint (ViewPager
 * adapters set it) and its parent SupportFragment, if any, is visible. {@link #onSupportVisible()}
 * runs each time it becomes visible (resumed, shown, selected in a pager, or its parent becoming
 * visible), {@link #onSupportInvisible()} each time it stops being visible.
 */
public class SupportFragment extends Fragment {

    /**
     * Unlike Fragmentation's SupportFragment, there is no onLazyInitView callback and no start()
     * or pop() navigation.
     */
    private boolean mSupportVisible;

    /** Called when the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called when the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
        dispatchVisibility(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void dispatchVisibility(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisibility();
                }
            }
        }
    }
}
