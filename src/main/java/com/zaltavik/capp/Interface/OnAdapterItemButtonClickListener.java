package com.zaltavik.capp.Interface;

/**
 * Click on a button inside an adapter item. A class rather than an interface, so a listener may
 * override only what it needs and still call super.
 */
public class OnAdapterItemButtonClickListener {

    /**
     * Does nothing by default; subclasses override it to handle the click.
     */
    public void onButtonClick() {
    }
}
