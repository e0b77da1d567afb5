package com.zaltavik.capp.component;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.ui.web.QBSDKUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 使用新的 JobIntentService 代替旧的IntentService处理耗时操作
 */

public class InitializeJobIntentService extends JobIntentService {

    /**
     * The action is checked in onHandleWork, so other intents sent to this service are ignored.
     */
    private static final String ACTION_INIT = "initApplication";
    /**
     * JobIntentService expects the same job id on every enqueueWork call for one service class.
     */
    private static final int JOB_ID = 1000;

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeJobIntentService.class);
        intent.setAction(ACTION_INIT);
        enqueueWork(context, intent);
    }

    /**
     * Enqueued work runs on a background worker, not the main thread.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, InitializeJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initApplication();
            }
        }
    }
    private void initApplication() {
        //logger日志
        Logger.addLogAdapter(new AndroidLogAdapter());
        //全局异常
        CrashHandler.init(new CrashHandler(getApplicationContext()));
        // The looper is quit before it loops, so Looper.loop runs what is already queued and
        // returns, and the work ends. Looper.prepare throws if the thread already has a looper,
        // and the catch below absorbs that.
        try {
            // X5内核
            Looper.prepare();
            /* 设置允许移动网络下进行内核下载 */
            QbSdk.setDownloadWithoutWifi(true);
            // Initialised with the application instance rather than this service's context.
            QBSDKUtils.init(App.getInstance(),false);
            Looper.myLooper().quitSafely();
            Looper.loop();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
