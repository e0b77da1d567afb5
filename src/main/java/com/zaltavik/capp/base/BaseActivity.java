package com.zaltavik.capp.base;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.di.component.ActivityComponent;
import com.zaltavik.capp.di.component.DaggerActivityComponent;
import com.zaltavik.capp.di.module.ActivityModule;

import javax.inject.Inject;

/**
 * Activity with a presenter: initInject() sets mPresenter (through getActivityComponent()), the
 * presenter is attached before initImmersionBar/initEventAndData and detached in onDestroy.
 * The state methods of BaseView do nothing here; RootActivity shows state views.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Builds a new component on each call.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    void onViewCreated() {
        super.onViewCreated();
        // initInject must assign mPresenter; if it stays null, attach and detach are skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detached first, so requests are disposed and the presenter drops the view before
        // teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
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

    /**
     * Assign mPresenter here, usually through getActivityComponent(), or leave it null for no
     * presenter.
     */
    protected abstract void initInject();
}
