/*
 * Hosts a web page in an AgentWeb view whose address comes from the "url" intent extra, and
 * answers the page's file upload requests with an image picker. When the page asks for a file, a
 * WebChromeClient override saves the pending callback in a field and starts a chooser for images.
 * onActivityResult then hands the picked Uri or Uris back to that callback and clears it. The
 * activity's pause, resume and destroy events are passed on to AgentWeb's lifecycle, and key
 * events go to AgentWeb first.
 */
package com.zaltavik.capp.ui.main.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zaltavik.capp.R;

public class MjbActivity extends Activity {

    private AgentWeb mAgentWeb;

    /**
     * Despite its name this is the request code given to startActivityForResult, and
     * onActivityResult matches on it.
     */
    private static final int RESULT_CODE = 10000;

    /**
     * Pending callback from the single-Uri openFileChooser overloads; it is answered once and then
     * cleared.
     */
    private ValueCallback<Uri> mValueCallback;

    /**
     * Pending callback from onShowFileChooser, expecting an array of Uris; when both callbacks are
     * pending, this one is answered first.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenw);
        LinearLayout linearLayout = findViewById(R.id.contp);
        // Both layout params are -1, which is MATCH_PARENT, so the web view fills the container
        // with id contp.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()//创建AgentWeb。
                .ready()
                .go(getIntent().getStringExtra("url"));//加载传入地址

    }

    /**
     * Both overrides only call the base class, so page loading behaves as the AgentWeb default.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        // All three openFileChooser overloads do the same thing and ignore the accept type and
        // capture hints, always opening an image picker.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            mValueCallback = uploadFile;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            mValueCallback = uploadFile;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            mValueCallback = uploadFile;
            openImageActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            openImageActivity();
            // Returning true tells the WebView the request is taken, so mFilePathCallback must
            // later be answered, even with null, before the page can open another chooser.
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in the page history; only keys it
        // does not consume reach the checks below.
        if (mAgentWeb != null) {
            if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key that AgentWeb did not use is reported as unhandled here rather than
            // passed to super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openImageActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RESULT_CODE) {
            // A picker result with no pending callback is dropped.
            if (null == mValueCallback && null == mFilePathCallback) {
                return;
            }
            // A cancelled picker or a missing intent gives null, which tells the legacy callback
            // that nothing was chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != mFilePathCallback) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (null != mValueCallback) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        } else {
            // Results with any other request code are checked only for code 101; on API 26 and up
            // a denied install-unknown-apps permission shows a long toast.
            if (resultCode == RESULT_OK) {
                if (requestCode == 101) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        if (!b) {
                            Toast.makeText(this, "您拒绝了安装未知来源应用，应用暂时无法更新", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Repeats the caller's checks so this method stays correct if called directly.
        if (requestCode != RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData holds one Uri per item when several files are returned; a result with
                // three items yields a three-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any ClipData array with a one-element array, so
                // a result carrying both three items and a data Uri delivers only that one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Cancelled or empty results deliver null; clearing the field afterwards ensures each
        // callback is answered only once.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }
}
