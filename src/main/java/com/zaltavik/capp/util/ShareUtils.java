package com.zaltavik.capp.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavik.capp.R;

/**
 * Opens WeChat mini programs through the WeChat open SDK. The mini programs' original ids and
 * the app id are string resources (values/util.xml).
 */
public class ShareUtils {

    /** Local-life mini program at the given page path. */
    public static void jumpLocallifeMinWithUrl(Context context, String path) {
        launchMiniProgram(context, context.getString(R.string.wx_min_locallife_id), path);
    }

    /** Local-life mini program at its home page. */
    public static void jumpLocallifeMin(Context context) {
        launchMiniProgram(context, context.getString(R.string.wx_min_locallife_id), null);
    }

    /** Offline-store mini program at its home page. */
    public static void jumpOfflineStoreMin(Context context) {
        launchMiniProgram(context, context.getString(R.string.wx_min_offline_store_id), null);
    }

    /** Pinduoduo's mini program at the page the server gave for the goods. */
    public static void jumpPddMin(Context context, String userName, String pagePath) {
        // userName is the mini program's original id as given by the caller, not a string
        // resource.
        launchMiniProgram(context, userName, pagePath);
    }

    /**
     * Pays in the payment mini program: params is the query string of the order
     * (token=...&order_id=...&...), appended to the payment page path.
     */
    public static void minWxPay(Context context, String params) {
        String path = context.getString(R.string.wx_min_pay_path);
        if (!TextUtils.isEmpty(params)) {
            // params is appended exactly as given, without URL encoding. Empty params open the
            // bare payment path.
            path = path + "?" + params;
        }
        launchMiniProgram(context, context.getString(R.string.wx_min_pay_id), path);
    }

    /**
     * @return whether the SDK handed the request to WeChat (false when WeChat is missing or the
     * mini program id is empty).
     */
    private static boolean launchMiniProgram(Context context, String userName, String path) {
        String appId = context.getString(R.string.wx_app_id);
        // A new API object is created and registered on every launch; registerApp binds the app id
        // so that WeChat accepts the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // A null path opens the mini program's home page.
        req.path = path;
        // This always opens the released mini program, never a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
