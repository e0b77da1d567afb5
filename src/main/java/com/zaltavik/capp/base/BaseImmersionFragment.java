package com.zaltavik.capp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain fragment without a presenter: the view comes from getLayoutId(), views are bound and
 * initEventAndData() runs once the view exists; initImmersionBar() runs whenever the fragment is
 * resumed or shown while visible.
 */
public abstract class BaseImmersionFragment extends Fragment {

    /**
     * Null until onAttach.
     */
    protected Context context;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initEventAndData, so bound fields are usable there.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment gets no bar style until it is shown.
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown while not resumed, it is skipped here; onResume applies the style later.
        if (!hidden && isResumed()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        // The binder is null when no view was created, so the check avoids unbinding twice.
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * Status/navigation bar style of this page; nothing by default.
     */
    public void initImmersionBar() {
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
