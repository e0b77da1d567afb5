package com.zaltavik.capp.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base that keeps the view and the running requests. detachView disposes every request
 * and drops the view, so callbacks arriving later see mView == null.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        // Created lazily on the first request.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * Disposes one request and forgets it; a null argument throws.
     */
    protected void removeSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            // Nothing was ever added, so there is nothing to remove; it is disposed directly.
            subscription.dispose();
            return;
        }
        // CompositeDisposable.remove disposes it only if it was in the set.
        mCompositeDisposable.remove(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear, not dispose: the set stays usable, so the presenter can be attached again and
            // add requests.
            mCompositeDisposable.clear();
        }
        this.mView = null;
    }
}
