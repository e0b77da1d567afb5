/*
 * Hosts an X5 web page inside a native title bar and links it to native screens. Launch extras
 * give the address ("url"), a page type ("web_type"), a fallback title and how back behaves;
 * loadUrl records the host that later gates the bridge. The page calls the methods of the inner
 * JavascriptInterface, registered as "AndroidWebView". Native code answers by loading
 * "javascript:" addresses that call functions under window._glob. Presenter callbacks such as
 * showOilCardUrl and showRealNameCertificationInfo finish requests that initData or the bridge
 * began. Calls that hand account data, the pay password or a payment to the page return early
 * unless isOwnPage holds.
 */
package com.zaltavik.capp.ui.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.muddzdev.styleabletoast.StyleableToast;
import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.component.RxBus;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsResponseDetailsBean;
import com.zaltavik.capp.model.bean.response.CouponGoodsTurnChain;
import com.zaltavik.capp.model.bean.response.RealNameCertificationResponBean;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;
import com.zaltavik.capp.model.event.SendEvent;
import com.zaltavik.capp.ui.home.activity.InviteFriendActivity;
import com.zaltavik.capp.ui.main.activity.MainActivity;
import com.zaltavik.capp.ui.mine.activity.AddressListActivity;
import com.zaltavik.capp.ui.mine.activity.ChangeBodyWithCodeActivity;
import com.zaltavik.capp.ui.mine.activity.RealnameAuthenticationActivity;
import com.zaltavik.capp.ui.mine.activity.RedPackageHomeActivity;
import com.zaltavik.capp.ui.mystores.activity.MyStoresHomeActivity;
import com.zaltavik.capp.ui.redenvelopes.activity.LogisticsInfoActivity;
import com.zaltavik.capp.ui.setting.activity.UserInfoActivity;
import com.zaltavik.capp.ui.taobao.activity.NewCouponGoodsDetailsActivity;
import com.zaltavik.capp.ui.taobao.activity.TaobaoGoodsActivity;
import com.zaltavik.capp.util.LoadingDialogUtils;
import com.zaltavik.capp.util.ShareUtils;
import com.zaltavik.capp.util.StartActivityUtil;
import com.zaltavik.capp.util.StringUtil;
import com.zaltavik.capp.util.TimeUtils;
import com.zaltavik.capp.util.nodoubleclick.AntiShake;
import com.zaltavik.capp.util.sharemoreimage.Tools;
import com.zaltavik.capp.widget.popupwindow.PswKeyboardPopup;
import com.zaltavik.capp.widget.pswkeyboard.OnPasswordInputFinish;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

public class MyWebviewActivity extends WebViewActivity {
    /**
     * Fallback address used when the launch intent carries no "url" extra; loadUrl never records a
     * host for it, so isOwnPage stays false while it is loaded.
     */
    public static final String SURL = "https://www.hao123.com/";
    /**
     * Address from the launch intent, or SURL when absent; the right-title choice in initData,
     * doClick and the sign refresh in onResume all test this value, not the page's current
     * address.
     */
    private String url;
    /**
     * Page type from the "web_type" extra, default 1: 200 waits for the address from the
     * presenter, 3 always shows the right title, 10 re-checks authorisation on each resume.
     */
    private int mType;

    @BindView(R.id.layout_bar)
    RelativeLayout layoutBar;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    LinearLayout titleBack;
    private TextView bar_title;
    /**
     * Back mode from the "IS_TO_MAIN" extra, default 1; only 2 makes onBackPressedSupport open
     * MainActivity first.
     */
    private int tomain;
    /**
     * Title from the "weburl_title" extra, shown only when the page reports an empty title.
     */
    private String webTitle;
    /**
     * Set by onPause and cleared only in onDestroy, so every resume after the first pause asks
     * sign pages to refresh their task list.
     */
    private boolean isRefreshSignTask;
    /** Host of the address this screen loaded; none for the default portal. */
    private String ownHost;
    /** Address of the page on show, kept here for the bridge, which the page calls on its own thread. */
    private volatile String pageUrl;

    /**
     * An empty page title falls back to webTitle; if that is empty too, the bar keeps whatever
     * text it had. Needs bar_title, so initView must have run first.
     */
    @Override
    public void onChangeTitle(String title) {
        super.onChangeTitle(title);
        if (TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(webTitle)) {
                setBarTitle(webTitle);
            }
        } else {
            setBarTitle(title);
        }
    }

    /**
     * Methods the page calls as AndroidWebView.name(...). They run on the web view's bridge
     * thread, so any method that touches the web view or shows a popup posts its work with
     * runOnUiThread. Some use the stored context, others the activity's mContext.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 邀请好友
         */
        @android.webkit.JavascriptInterface
        public void inviteFriend() {
            new StartActivityUtil(context, InviteFriendActivity.class).startActivity(true);
        }

        /**
         * 查看物品物流信息
         * order_id 订单id
         */
        @android.webkit.JavascriptInterface
        public void logisticInfo(String OrderId) {
            // Opens the logistics screen for the order id passed by the page, with source code 5
            // in "kuaidi_from".
            new StartActivityUtil(context, LogisticsInfoActivity.class).putExtra("order_id", OrderId)
                    .putExtra("kuaidi_from", 5).startActivity(true);
        }

        /**
         * 选择快递地址
         */
        @android.webkit.JavascriptInterface
        public void addressInfo() {
            new StartActivityUtil(context, AddressListActivity.class).putExtra("to_address_list_type_", 2).startActivity(true);
        }

        /**
         * 红包明细
         */
        @android.webkit.JavascriptInterface
        public void redEnvelopesDetail() {
            new StartActivityUtil(context, RedPackageHomeActivity.class).startActivity(true);
        }

        /**
         * 大额红包用券跳转详情
         */
        @android.webkit.JavascriptInterface
        public void gotoBigCouponDetail (String bean) {
            // An empty or null JSON string opens nothing; otherwise Gson builds the goods bean,
            // which is passed whole as the "coupon_goods_info" extra.
            if (TextUtils.isEmpty(bean)) {
                return;
            }

            CouponGoodsResponseDetailsBean goods = new Gson().fromJson(bean, CouponGoodsResponseDetailsBean.class);

            new StartActivityUtil(mContext, NewCouponGoodsDetailsActivity.class)
                    .putExtra("coupon_goods_info", goods)
                    .startActivity(true);
        }

        /**
         * 获取推荐地址(存定位信息推荐)
         */
        @android.webkit.JavascriptInterface
        public void getGpsAddress() {
            requestLocationPermission();
        }

        /**
         * 刷新钻石数据
         */
        @android.webkit.JavascriptInterface
        public void refreshDiamondsData() {
            // Posts event code 1007 with an empty payload on RxBus for whichever subscriber
            // listens for it.
            RxBus.getDefault().post(new SendEvent("", 1007));
        }

        /**
         * 打开微信
         */
        @android.webkit.JavascriptInterface
        public void openWechat () {
            Tools.jumpWx(mContext);
        }

        /**
         * 首页
         */
        @android.webkit.JavascriptInterface
        public void gotoIndex () {
            // Posts event code 2009 on RxBus, then passes MainActivity to
            // App.finishActivityNoIncloud; gotoShopping sends the same code.
            RxBus.getDefault().post(new SendEvent("", 2009));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        }

        /**
         * 商城页面
         */
        @android.webkit.JavascriptInterface
        public void gotoShopping() {
            RxBus.getDefault().post(new SendEvent("", 2009));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        }

        /**
         *  我的仓库首页
         */
        @android.webkit.JavascriptInterface
        public void gotoMyContent() {
            // Same shape as gotoIndex but with event code 2010; gotoRedStore uses 2011.
            RxBus.getDefault().post(new SendEvent("", 2010));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        }

        /**
         * 红券铺首页
         */
        @android.webkit.JavascriptInterface
        public void gotoRedStore() {
            RxBus.getDefault().post(new SendEvent("", 2011));
            App.getInstance().finishActivityNoIncloud(MainActivity.class);
        }

        /**
         * 钻石流水返回钻石详情页面
         */
        @android.webkit.JavascriptInterface
        public void diamondDetails() {
            // Closes only this screen through onFinishPage.
            onFinishPage();
        }

        /**
         * 微支付
         */
        @android.webkit.JavascriptInterface
        public void wPay(String params) {
            // Only a page from the host this screen loaded may start a payment; for any other page
            // the call does nothing.
            if (!isOwnPage()) {
                return;
            }
            // A null or blank argument parses to null and ends the call before the token is read.
            JsonObject paramsMap = new Gson().fromJson(params, JsonObject.class);
            if (paramsMap == null) {
                return;
            }

            // The query string always starts with the stored login token, followed by each field
            // the page sent.
            String orderStr = "token=" + App.getAppComponent().preferencesHelper().getToken();
            for (Map.Entry<String, JsonElement> entry : paramsMap.entrySet()) {
                JsonElement value = entry.getValue();
                // Null values become empty, primitives their plain text, and objects or arrays
                // their JSON text. Example: {"a":1,"b":{"c":2}} with token T gives
                // token=T&a=1&b={"c":2}.
                orderStr += "&" + entry.getKey() + "=" + (value.isJsonNull() ? ""
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            // The built string goes to ShareUtils.minWxPay; the order id later comes back to the
            // page through setWxPayOrderId.
            ShareUtils.minWxPay(mContext, orderStr);
        }

        /**
         * APP环境设置
         */
        @android.webkit.JavascriptInterface
        public void getIsapp () {
            try {
                // Loading a javascript: address must happen on the UI thread, so the call to the
                // page's setIsapp is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setIsapp()");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 向网页传递淘宝授权 relation id
         */
        @android.webkit.JavascriptInterface
        public void getRelationId () {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the UI thread, just before the value is sent, so a page
                        // change between the call and this point is seen.
                        if (!isOwnPage()) {
                            return;
                        }
                        // With no cached user info, nothing is sent and the page gets no reply;
                        // with info but an empty relation id, a toast asks for Taobao
                        // authorisation instead.
                        UserInfoResponBean userResponBean = App.getAppComponent().getDataManager().getUserInfoResponBean();
                        if (userResponBean != null) {
                            if (TextUtils.isEmpty(userResponBean.getRelation_id())) {
                                showShortToast("请淘宝授权！");
                                return;
                            }

                            // The relation id is spliced into a single-quoted JavaScript string
                            // passed to setRelationId.
                            x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setRelationId('" + userResponBean.getRelation_id() + "')");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 进入实名认证
         */
        @android.webkit.JavascriptInterface
        public void goRealName () {
            try {
                // Shows a loading dialog; showRealNameCertificationInfo closes it when the
                // presenter answers.
                LoadingDialogUtils.show(mContext);
                mPresenter.getRealNameCertificationInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取交易密码
         */
        @android.webkit.JavascriptInterface
        public void getPayPassword () {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOwnPage()) {
                            return;
                        }
                        // The keyboard popup is built and shown on the UI thread, after the same
                        // own-page check that guards the other account calls.
                        PswKeyboardPopup pswKeyboardPopup = new PswKeyboardPopup(mContext);
                        pswKeyboardPopup.setPopupGravity(Gravity.BOTTOM);
                        pswKeyboardPopup.setOnFinishInput(new OnPasswordInputFinish() {
                            @Override
                            public void inputFinish(String passworld) {
                                // The popup closes as soon as input is finished, whether or not
                                // the input is accepted.
                                pswKeyboardPopup.dismiss();
                                // Input that StringUtil.isInteger rejects gets a styled toast and
                                // is never passed to the page.
                                if (!StringUtil.isInteger(passworld)) {
                                    StyleableToast.makeText(mContext, "密码输入格式错误",
                                            Toast.LENGTH_SHORT, R.style.mytoast).show();
                                    pswKeyboardPopup.dismiss();
                                    return;
                                }
                                try {
                                    // Accepted digits go to the page's setPayPassword as a
                                    // single-quoted JavaScript string.
                                    x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setPayPassword('" + passworld + "')");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        pswKeyboardPopup.showPopupWindow();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 忘记密码
         */
        @android.webkit.JavascriptInterface
        public void forgetPassword () {
            try {
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                        .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_PAY_PWD)
                        .startActivity(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转到个人信息
         */
        @android.webkit.JavascriptInterface
        public void goPersonalData () {
            try {
                new StartActivityUtil(mContext, UserInfoActivity.class).startActivity(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转到淘宝页面
         */
        @android.webkit.JavascriptInterface
        public void goTaobaoPage () {
            try {
                new StartActivityUtil(mContext, TaobaoGoodsActivity.class)
                        .putExtra("tk_goods_type", 1)
                        .startActivity(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转到我的店铺
         */
        @android.webkit.JavascriptInterface
        public void goMyStore() {
            try {
                new StartActivityUtil(mContext, MyStoresHomeActivity.class).startActivity(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Callback from the older openFileChooser forms; it takes one Uri and is used only when
     * mFilePathCallback is null.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Callback from onShowFileChooser; it takes an array and wins over mValueCallback in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Request code that tags the image picker, so onActivityResult ignores results of any other
     * request.
     */
    private static final int RESULT_CODE = 10000;
    Activity activity;

    /**
     * Sets up the web view's clients first, then reads the launch extras. Type 200 defers loading
     * and bridge setup to showOilCardUrl; every other type loads at once and registers the bridge.
     * The right-title button is set last.
     */
    @Override
    public void initData() {
        x5WebViewClient.getWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                try {
                    // Passes each page title to the X5 view's titleChange; a throw there is
                    // printed and the title is dropped.
                    x5WebViewClient.getWebView().titleChange(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                //页面加载进度
                x5WebViewClient.setProgress(newProgress);

                // Once a load reaches 100, the right title is chosen again from the page's current
                // address, so in-page navigation can show or hide it; the rules match the ones in
                // initData.
                if (newProgress == 100) {
                    try {
                        String getWebUrl = x5WebViewClient.getWebView().getUrl();
                        if (mType == 3) {
                            tvRightTitle.setVisibility(View.VISIBLE);

                        } else {
                            if (getWebUrl != null && getWebUrl.contains("/stockRight?p=android")) {
                                tvRightTitle.setVisibility(View.VISIBLE);
                                tvRightTitle.setText("认购记录");
                            } else if (getWebUrl != null && (getWebUrl.contains("/digitalStore/index") || getWebUrl.contains("/digitalStore/detial"))) {
                                tvRightTitle.setVisibility(View.VISIBLE);
                                tvRightTitle.setText("购买记录");
                            } else {
                                tvRightTitle.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Each file-chooser form only stores its callback and opens the same image picker; the
            // answer comes back through onActivityResult.
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback) {
                mValueCallback = valueCallback;
                openImageActivity();
            }

            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback valueCallback, String acceptType) {
                mValueCallback = valueCallback;
                openImageActivity();
            }

            @Override
            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mValueCallback = valueCallback;
                openImageActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the web view that this client will deliver the chosen files
                // through filePathCallback.
                mFilePathCallback = filePathCallback;
                openImageActivity();
                return true;
            }


        });
        // Records each page's address as it starts loading, so isOwnPage compares against the page
        // actually shown and not only the first address.
        x5WebViewClient.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String startedUrl, Bitmap favicon) {
                super.onPageStarted(view, startedUrl, favicon);
                pageUrl = startedUrl;
            }
        });
        // Read before loadUrl, so an intent with no address still loads SURL and the contains()
        // checks below never see null.
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = SURL;
        }
        mType = getIntent().getIntExtra("web_type", 1);
        if (mType == 200) {
            // 加油卡页面地址由服务端返回，见 showOilCardUrl
            LoadingDialogUtils.show(mContext);
            mPresenter.getOilCardUrl();
        } else {
            loadUrl(url);
            // The bridge is added only after loading has started; for type 200 the same
            // registration happens in showOilCardUrl instead.
            x5WebViewClient.getWebView().addJavascriptInterface(new JavascriptInterface(mContext), "AndroidWebView");
        }
        // Type 3 always shows the right title with its layout text. Otherwise an address
        // containing "/stockRight?p=android" shows one label, "/digitalStore/index" or
        // "/digitalStore/detial" shows another, and anything else hides it.
        if (mType == 3) {
            tvRightTitle.setVisibility(View.VISIBLE);
        } else {
            if (url.contains("/stockRight?p=android")) {
                tvRightTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setText("认购记录");
            } else if (url.contains("/digitalStore/index") || url.contains("/digitalStore/detial")) {
                tvRightTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setText("购买记录");
            } else {
                tvRightTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // The host is taken before the load so the bridge checks are ready at once. SURL yields
        // null, so its pages never pass isOwnPage; a parse with no host also gives null.
        ownHost = SURL.equals(url) ? null : Uri.parse(url).getHost();
        pageUrl = url;
        super.loadUrl(url);
    }

    /**
     * Whether the page on show comes from the host this screen loaded: only such a page may use
     * the bridge's account data, pay password and payments.
     */
    private boolean isOwnPage() {
        // Reads the volatile field once, so both null checks and the compare use the same value
        // even if a page starts loading meanwhile.
        String shown = pageUrl;
        // Example: after loadUrl of an address on host h, a page on h gives true; after navigating
        // to any other host, or when ownHost is null, it gives false.
        return ownHost != null && shown != null && ownHost.equals(Uri.parse(shown).getHost());
    }

    /**
     * 图片选择相册
     */
    private void openImageActivity() {
        // Asks for any openable image; createChooser lets the user choose which app answers, and
        // RESULT_CODE tags the result.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with other request codes pass only to super. With neither callback stored,
        // nothing is delivered.
        if (requestCode == RESULT_CODE) {
            if (null == mValueCallback && null == mFilePathCallback) {
                return;
            }
            // Cancel, a failed result or a missing intent all give null; this value is used only
            // for the single-Uri callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // Only one callback is answered, and it is then cleared, so the next chooser starts
            // from empty fields.
            if (null != mFilePathCallback) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (null != mValueCallback) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }
    }


    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        // Any result other than RESULT_OK, or no intent, delivers null to the page.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple picks come as ClipData, one Uri per item in order, e.g. three images give
            // an array of length three.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // When the intent also carries a data string, it replaces the ClipData array with a
            // one-element array.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered exactly once per result and then cleared.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    //ActionBar标题
    public void setBarTitle(String title) {
        // bar_title is looked up in initActionBar, so this works only after initView.
        bar_title.setText(title);
    }

    /**
     * 返回关闭当前H5
     *
     * @param v
     */
    public void onFinish(View v) {
        super.onBackPressed();
    }

    private void requestLocationPermission () {
    }

    private void getLocation() {
        try {
            MyLocationListener myListener = new MyLocationListener();
            LocationClient mLocClient = new LocationClient(this.getApplicationContext());
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                return;
            }

            try {
                AddressListResponBean addressInfo = new AddressListResponBean();
                addressInfo.setProvince(province);
                addressInfo.setCity(city);
                addressInfo.setDistrict(district);
                addressInfo.setLatitude(String.valueOf(latitude));
                addressInfo.setLongitude(String.valueOf(longitude));

                String addressStr = new Gson().toJson(addressInfo);
                if (!TextUtils.isEmpty(addressStr)) {
                    x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setPosition('" + addressStr + "')");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen has left the foreground, so the next onResume may ask a sign page
        // to refresh.
        isRefreshSignTask = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Type 10 re-checks PDD authorisation on every resume; checkPddAuthSuccess closes the
            // page once it is bound.
            if (mType == 10) {
                mPresenter.checkPddAuth();
            }

            if (isRefreshSignTask) {
                if (url != null) {
                    // indexOf gives -1 when "sign" is absent, and the test needs an index above 0,
                    // so an address that starts with "sign" does not match either.
                    int signIndex = url.indexOf("sign");
                    if (signIndex > 0) {
                        //刷新签到任务列表
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                x5WebViewClient.getWebView().loadUrl("javascript:window._glob.refreshSignTaskList()");
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * super runs first; then the web view is detached from its parent before it is destroyed. Any
     * throw during teardown is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            isRefreshSignTask = false;

            if (x5WebViewClient != null) {
                if (x5WebViewClient.getWebView() != null) {

                    X5WebView webView = x5WebViewClient.getWebView();

                    ViewParent parent = webView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(webView);
                    }

                    webView.stopLoading();
                    // JavaScript is turned off and history cleared before destroy, so no script or
                    // bridge call runs during teardown.
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.clearHistory();
                    webView.clearView();
                    webView.removeAllViews();

                    webView.destroy();
                    // Clearing the field makes the null check above skip this block on any later
                    // call.
                    x5WebViewClient = null;

                }
            }
        } catch (Exception ignored){
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        initActionBar();
        // Both extras are read here, before initData, so back handling and the fallback title are
        // set before the first page loads.
        tomain = getIntent().getIntExtra("IS_TO_MAIN", 1);
        webTitle = getIntent().getStringExtra("weburl_title");
    }

    private void initActionBar() {
        titleBack = findViewById(R.id.titleBack);
        bar_title = findViewById(R.id.bar_title);
    }

    /**
     * Clicks on the back arrow and on the right title both arrive here.
     */
    @OnClick({R.id.titleBack, R.id.tv_right_title})
    public void doClick(View view) {
        // AntiShake.check returning true for this view id drops the click, so a fast double tap
        // acts once.
        if (AntiShake.check(view.getId())) return; //判断是否多次点击
        switch (view.getId()) {
            case R.id.titleBack:
                onBackPressedSupport();
                break;
            case R.id.tv_right_title:
                // The right title opens another instance of this screen. Its address carries the
                // login token and the current time in milliseconds as "et", and it is chosen from
                // the launch address, not the page shown.
                String token = App.getAppComponent().preferencesHelper().getToken();
                if (url.contains("/stockRight?p=android")) {
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url",
                                    "https://wh.shop.example/stockRight/orderList?token=" + token + "&et=" + TimeUtils.getNowMills())
                            .putExtra("weburl_title", "认购记录")
                            .startActivity(true);
                } else if (url.contains("/digitalStore")) {
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url",
                            "https://wh.shop.example/digitalStore/orderList?token=" + token + "&et=" + TimeUtils.getNowMills())
                            .putExtra("weburl_title", "购买记录")
                            .startActivity(true);
                } else {
                    new StartActivityUtil(mContext, MyWebviewActivity.class)
                            .putExtra("url",
                                    "https://wh.shop.example/exchangePropertyRightsCourse?token=" + token + "&et=" + TimeUtils.getNowMills())
                            .putExtra("weburl_title", "详细教程")
                            .startActivity(true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getViewId() {
        return R.id.x5webViewClients;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(layoutBar, true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressedSupport() {
        // Mode 2 first starts MainActivity with TO_MAIN_TYPE 1, then goes back and swaps the
        // default transition for a fade.
        if (tomain == 2) {
            Intent intent1 = new Intent(mContext, MainActivity.class);
            intent1.putExtra("TO_MAIN_TYPE", 1);
            startActivity(intent1);
            super.onBackPressedSupport();
            overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
        } else {
            super.onBackPressedSupport();
        }

    }

    /**
     * 关闭当前页面
     */
    public void onFinishPage() {
        finish();
    }

    @Override
    public void checkPddAuthSuccess(CouponGoodsTurnChain bean) {
        if (bean == null) {
            return;
        }
        try {
            // Only bind == 1 counts as success: the cached user is marked PDD-authorised, stored
            // again, a toast shows and the page closes. Any other value leaves everything as it
            // was.
            if (bean.getBind() == 1) {
                DataManager dataManager = App.getAppComponent().getDataManager();
                UserInfoResponBean mUserInfoResponBean = dataManager.getUserInfoResponBean();
                if (mUserInfoResponBean != null) {
                    mUserInfoResponBean.setIs_pdd_auth(1);
                }
                dataManager.insertUserInfoResponBean(mUserInfoResponBean);
                showShortToast("授权成功");
                onFinishPage();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRealNameCertificationInfo(RealNameCertificationResponBean bean) {
        LoadingDialogUtils.dismissDialog_ios();
        // With no answer, or with is_real 0, the user goes to the code screen in real-name mode;
        // otherwise the stored certification info opens the authentication screen.
        if (bean == null) {
            new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                    .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_REAL_NAME)
                    .startActivity(true);
        } else {
            if (bean.getIs_real() == 0) {
                new StartActivityUtil(mContext, ChangeBodyWithCodeActivity.class)
                        .putExtra("setting_type", ChangeBodyWithCodeActivity.TYPE_REAL_NAME)
                        .startActivity(true);
            } else {
                new StartActivityUtil(mContext, RealnameAuthenticationActivity.class)
                        .putExtra("REALNAME_CERTIFICATION", bean.getInfo())
                        .startActivity(true);
            }
        }

    }

    /**
     * Second half of the type-200 start: with the loading dialog gone, an empty address only shows
     * a toast, and any other address is loaded and then gets the bridge, as in initData.
     */
    @Override
    public void showOilCardUrl(String url) {
        LoadingDialogUtils.dismissDialog_ios();
        if (TextUtils.isEmpty(url)) {
            showShortToast("地址错误");
            return;
        }
        loadUrl(url);
        x5WebViewClient.getWebView().addJavascriptInterface(new JavascriptInterface(mContext), "AndroidWebView");
    }

    /**
     * 网页选择地址
     *
     * @param address
     */
    @Override
    public void showSelectedAddress(AddressListResponBean address) {
        // Skips a null address and any page not from the loaded host; otherwise the address goes
        // to the page's setAddress as JSON in single quotes.
        if (address == null || !isOwnPage()) {
            return;
        }

        try {
            String jsonStr = new Gson().toJson(address);
            if (!TextUtils.isEmpty(jsonStr)) {
                x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setAddress('" + jsonStr + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存微信订单ID
     */
    @Override
    public void setWxPayOrderId (String orderId) {
        try {
            // An empty order id calls setWxPayOrderId with no argument, so the page can tell a
            // failed order apart from one with an id.
            if (TextUtils.isEmpty(orderId)) {
                x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setWxPayOrderId()");
            } else {
                x5WebViewClient.getWebView().loadUrl("javascript:window._glob.setWxPayOrderId('" + orderId + "')");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
