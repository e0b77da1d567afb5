package com.zaltavik.capp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.di.component.DaggerFragmentComponent;
import com.zaltavik.capp.di.component.FragmentComponent;
import com.zaltavik.capp.di.module.FragmentModule;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment with a presenter. The view comes from getLayoutId(); once it exists the views are
 * bound, toolbar is set to the view with id R.id.toolbar (any type, may be null), initInject()
 * sets mPresenter, the presenter is attached and initEventAndData() runs. The presenter is
 * detached and the views unbound in onDestroyView. initImmersionBar() runs each time the fragment
 * becomes visible (onSupportVisible).
 */
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment implements BaseView {

    @Inject
    protected T mPresenter;
    /**
     * activity and mActivity are the same object; both are null until onAttach.
     */
    protected Activity activity;
    protected Activity mActivity;
    protected Context context;
    protected View toolbar;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        this.activity = (Activity) context;
        this.mActivity = this.activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // Null when the layout has no view with this id.
        toolbar = view.findViewById(R.id.toolbar);
        // The presenter is attached before initEventAndData, so requests started there can report
        // to the view.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the bar style is reapplied after another page
        // changed it.
        initImmersionBar();
    }

    @Override
    public void onDestroyView() {
        // Detached before unbinding, so requests are disposed before the bound view fields are
        // cleared.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
        // The binder is null if the view was never created or was already unbound.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * Builds a new component on each call.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * Status/navigation bar style of this page; nothing by default.
     */
    public void initImmersionBar() {
    }

    protected void showShortToast(String msg) {
        // context is null before onAttach; the toast is then skipped, as it is for an empty
        // message.
        if (!TextUtils.isEmpty(msg) && context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showShortToast(msg);
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
