package com.zaltavik.capp.ui.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's Tencent X5 WebView (the system WebView while the X5 core is not loaded): JavaScript and
 * DOM storage on, links open inside the view; the page's chrome client reports titles through
 * titleChange(String) to the OnTitleChangeListener.
 */
public class X5WebView extends WebView {

    public interface OnTitleChangeListener {
        void onTitleChange(String title);
    }

    /**
     * Null until a listener is set; titles reported before that are dropped.
     */
    private OnTitleChangeListener onTitleChangeListener;

    public X5WebView(Context context) {
        // Both constructors apply the same settings, so a view inflated from XML and one built in
        // code behave alike.
        super(context);
        initWebView();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages may open windows from script without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode starts pages laid out for a desktop width zoomed out
        // to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }

    public void setOnTitleChangeListener(OnTitleChangeListener listener) {
        this.onTitleChangeListener = listener;
    }

    /**
     * Reports the page title (may be null or empty) to the listener.
     */
    public void titleChange(String title) {
        if (onTitleChangeListener != null) {
            onTitleChangeListener.onTitleChange(title);
        }
    }
}
