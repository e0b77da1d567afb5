package com.zaltavik.capp.util;

import android.widget.Toast;

import com.zaltavik.capp.app.App;

/**
 * Short toast on the application context, so it can be shown without an Activity at hand.
 */
public class ToastUtil {

    public static void show(String msg) {
        // Call on the main thread; makeText needs a thread with a Looper.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
