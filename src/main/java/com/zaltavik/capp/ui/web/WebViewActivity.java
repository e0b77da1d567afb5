package com.zaltavik.capp.ui.web;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zaltavik.capp.base.BaseActivity;
import com.zaltavik.capp.base.contract.web.MyWebContract;
import com.zaltavik.capp.presenter.web.MyWebPresenter;

/**
 * Base of the in-app web pages. initEventAndData runs initView(), puts an X5WebView with a top
 * progress bar (x5WebViewClient) into the view with id getViewId(), then runs initData(), where the
 * page sets its clients and loads its URL. Page titles go to onChangeTitle(String); Back goes back
 * in the page history first.
 */
public abstract class WebViewActivity extends BaseActivity<MyWebPresenter> implements MyWebContract.View {

    protected X5WebViewClient x5WebViewClient;

    @Override
    protected void initEventAndData() {
        // initView runs first, before the container gets the web view and before initData.
        initView();
        // The id must refer to a ViewGroup. Any other view fails with a ClassCastException here.
        x5WebViewClient = new X5WebViewClient(this, findViewById(getViewId()));
        // The listener is set before initData loads a page, so the first title is caught.
        x5WebViewClient.getWebView().setOnTitleChangeListener(this::onChangeTitle);
        initData();
    }

    /**
     * Loads the page, which has no title (null) until it reports its own.
     */
    public void loadUrl(String url) {
        x5WebViewClient.getWebView().loadUrl(url);
        // The old title is cleared right after the load starts and stays null until the new page
        // reports one.
        onChangeTitle(null);
    }

    /**
     * Title of the loaded page; null or empty when the page has none.
     */
    public void onChangeTitle(String title) {
    }

    /**
     * Finds the page's own views; runs before the web view is created.
     */
    protected abstract void initView();

    /**
     * Sets up the web view and loads the page.
     */
    public abstract void initData();

    /**
     * Id of the container (a ViewGroup) that receives the web view.
     */
    protected abstract int getViewId();

    @Override
    public void onBackPressedSupport() {
        if (x5WebViewClient != null && x5WebViewClient.getWebView().canGoBack()) {
            x5WebViewClient.getWebView().goBack();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onResume() {
        // Unlike MyAgentWebActivity, the web view resumes and pauses after the superclass.
        super.onResume();
        if (x5WebViewClient != null) {
            x5WebViewClient.getWebView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (x5WebViewClient != null) {
            x5WebViewClient.getWebView().onPause();
        }
    }

    /**
     * The web view and its loading progress bar, added to a container.
     */
    public static class X5WebViewClient {

        private final X5WebView webView;
        private final ProgressBar progressBar;

        public X5WebViewClient(Context context, ViewGroup container) {
            webView = new X5WebView(context);
            container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            // The bar is 2 dp tall, truncated to whole pixels: density 3.0 gives 6 px and density
            // 1.5 gives 3 px.
            int height = (int) (2 * context.getResources().getDisplayMetrics().density);
            // The bar is added after the web view, so in a FrameLayout it draws over the top edge
            // of the page.
            container.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        public X5WebView getWebView() {
            return webView;
        }

        /**
         * Shows the loading progress (0-100); the bar hides once the page has loaded.
         */
        public void setProgress(int progress) {
            progressBar.setProgress(progress);
            // Any value below 100 shows the bar again, so a new load brings it back.
            progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
