package com.zaltavik.capp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

/**
 * Taobao (Baichuan) and Pinduoduo app helpers.
 */
public class TbkUtils {

    /**
     * Ends the Taobao session, so the next authorization starts again from the Taobao login.
     */
    public static void logout() {
        // Both outcomes are ignored: the logout is fire-and-forget, and a failure never reaches
        // the caller.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }

    /**
     * Opens a pinduoduo:// address in the Pinduoduo app.
     */
    public static void openPddApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A non-Activity context such as the application needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
