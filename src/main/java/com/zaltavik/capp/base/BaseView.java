package com.zaltavik.capp.base;

/**
 * What every screen offers its presenter besides its own contract methods: an error message and
 * the four content states (only the Root* screens show state views; the others ignore them).
 */
public interface BaseView {

    /**
     * In the provided bases, a null or empty message shows nothing.
     */
    void showErrorMsg(String msg);

    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();
}
