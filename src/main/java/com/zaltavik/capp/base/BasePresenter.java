package com.zaltavik.capp.base;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * Called once the screen's views exist; detachView undoes it.
     */
    void attachView(T view);

    void detachView();
}
