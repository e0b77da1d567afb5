package com.zaltavik.capp.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.ui.web.QBSDKUtils;
import com.tencent.smtt.sdk.QbSdk;

/**
 * IntentService version of the same start-up work. onHandleIntent runs on its single worker
 * thread.
 */
public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "initApplication";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        // A plain startService call. It differs from the JobIntentService version, which schedules
        // its work through enqueueWork.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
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
        // When this thread has no looper yet, Loop.loop blocks it until the looper quits. While it
        // runs, later intents to this service wait. Exceptions from prepare or SDK init are only printed.
        try {
            // X5内核
            boolean needLoop = Looper.myLooper() == null;
            if (needLoop) {
                Looper.prepare();
            }
            /* 设置允许移动网络下进行内核下载 */
            QbSdk.setDownloadWithoutWifi(true);
            QBSDKUtils.init(App.getInstance(),false);
            if (needLoop) {
                Looper.loop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
