/*
 * Stub of the AppUpdate download manager. One shared instance keeps every setting and swaps in the
 * newest Context on each getInstance call. The downloading flag is set on the calling thread when
 * a download starts and cleared on the main thread when it ends, so download() and the dialog
 * button refuse a second download meanwhile. Worker-thread progress reaches the dialog bar and the
 * notification only through posts to the main looper.
 */
package com.azhon.appupdate.manager;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for azhon's AppUpdate DownloadManager (com.azhon.appupdate), which no registry serves here.
 * download() shows an update dialog (version, size, description; closable unless the upgrade is forced) when the
 * offered version code is newer than the installed one; "升级" downloads the APK with OkHttp into
 * files/appupdate/, reporting progress in the forced dialog and as a notification, then opens the system
 * installer through AppUpdateFileProvider.
 */
public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String apkUrl = "";
    private String apkName = "";
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";
    private int smallIcon = -1;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        sInstance.context = context;
        return sInstance;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Whether a toast says so when the installed version is already the offered one or newer.
     */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName)) {
            log("apkUrl or apkName is empty");
            return;
        }
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (downloading) {
            Toast.makeText(context, "正在下载新版本…", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog();
    }

    private long installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showDialog() {
        final boolean forced = configuration.isForcedUpgrade();
        int pad = DensityUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        root.setBackground(background);

        if (!forced) {
            TextView close = text("×", 22, 0xFF999999);
            close.setGravity(Gravity.END);
            close.setPadding(pad, pad / 2, pad, 0);
            root.addView(close);
            close.setTag("close");
        }
        if (configuration.getDialogImage() != -1) {
            ImageView image = new ImageView(context);
            image.setImageResource(configuration.getDialogImage());
            image.setAdjustViewBounds(true);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        body.addView(text("发现新版本" + (TextUtils.isEmpty(apkVersionName) ? "" : "v" + apkVersionName), 17,
                0xFF333333));
        if (!TextUtils.isEmpty(apkSize)) {
            body.addView(text("新版本大小：" + apkSize, 14, 0xFF666666));
        }
        if (!TextUtils.isEmpty(apkDescription)) {
            TextView description = text(apkDescription, 14, 0xFF666666);
            description.setPadding(0, pad / 2, 0, pad / 2);
            body.addView(description);
        }
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        if (configuration.getDialogProgressBarColor() != -1) {
            progressBar.setProgressTintList(ColorStateList.valueOf(configuration.getDialogProgressBarColor()));
        }
        body.addView(progressBar);
        final TextView upgrade = text("升级", 16,
                configuration.getDialogButtonTextColor() != -1 ? configuration.getDialogButtonTextColor() : Color.WHITE);
        upgrade.setGravity(Gravity.CENTER);
        upgrade.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(configuration.getDialogButtonColor() != -1
                ? configuration.getDialogButtonColor() : 0xFF2196F3);
        buttonBackground.setCornerRadius(DensityUtil.dip2px(context, 4));
        upgrade.setBackground(buttonBackground);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = pad / 2;
        body.addView(upgrade, buttonParams);
        root.addView(body);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View close = root.findViewWithTag("close");
        if (close != null) {
            close.setOnClickListener(v -> dialog.dismiss());
        }
        final File[] downloaded = new File[1];
        upgrade.setOnClickListener(v -> {
            if (downloaded[0] != null) {
                install(downloaded[0]);
                return;
            }
            if (downloading) {
                return;
            }
            if (!forced) {
                dialog.dismiss();
                if (configuration.isShowBgdToast()) {
                    Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                }
            } else {
                upgrade.setText("正在下载…");
                progressBar.setVisibility(View.VISIBLE);
            }
            startDownload(new OnDownloadListener() {
                @Override
                public void start() {
                }

                @Override
                public void downloading(int max, int progress) {
                    if (max > 0) {
                        progressBar.setProgress((int) (progress * 100L / max));
                    }
                }

                @Override
                public void done(File apk) {
                    downloaded[0] = apk;
                    upgrade.setText("点击安装");
                }

                @Override
                public void cancel() {
                }

                @Override
                public void error(Exception e) {
                    upgrade.setText("下载失败，点击重试");
                }
            });
        });
        dialog.show();
    }

    private void startDownload(final OnDownloadListener dialogListener) {
        downloading = true;
        final Context appContext = context.getApplicationContext();
        final String url = apkUrl;
        final File dir = new File(appContext.getFilesDir(), "appupdate");
        final File apk = new File(dir, apkName);
        createChannel(appContext);
        notifyProgress(appContext, 0, true);
        post(dialogListener::start);
        new Thread(() -> {
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final int max = (int) body.contentLength();
                    int done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = max > 0 ? (int) (done * 100L / max) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final int progress = done;
                                notifyProgress(appContext, percent, false);
                                post(() -> dialogListener.downloading(max, progress));
                            }
                        }
                    }
                }
                log("apk downloaded: " + apk.getAbsolutePath());
                post(() -> {
                    downloading = false;
                    notifyDone(appContext, apk);
                    dialogListener.done(apk);
                    if (configuration.isJumpInstallPage()) {
                        install(apk);
                    }
                });
            } catch (final IOException | RuntimeException e) {
                log("download failed: " + e);
                apk.delete();
                post(() -> {
                    downloading = false;
                    notifyError(appContext);
                    dialogListener.error(e);
                });
            }
        }, "AppUpdateDownload").start();
    }

    private Intent installIntent(Context appContext, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".appupdate.fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    private void install(File apk) {
        Context appContext = context.getApplicationContext();
        try {
            appContext.startActivity(installIntent(appContext, apk));
        } catch (RuntimeException e) {
            log("cannot open the installer: " + e);
            Toast.makeText(appContext, "无法打开安装页面", Toast.LENGTH_SHORT).show();
        }
    }

    private void createChannel(Context appContext) {
        if (configuration.isShowNotification() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = appContext.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    private NotificationCompat.Builder notification(Context appContext) {
        return new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(smallIcon != -1 ? smallIcon : appContext.getApplicationInfo().icon)
                .setOnlyAlertOnce(true);
    }

    private void notifyProgress(Context appContext, int percent, boolean start) {
        if (!configuration.isShowNotification()) {
            return;
        }
        notify(appContext, notification(appContext)
                .setContentTitle(start ? "开始下载" : "正在下载新版本")
                .setContentText(percent >= 0 ? percent + "%" : "")
                .setProgress(100, Math.max(percent, 0), percent < 0)
                .setOngoing(true)
                .build());
    }

    private void notifyDone(Context appContext, File apk) {
        if (!configuration.isShowNotification()) {
            return;
        }
        PendingIntent pendingIntent;
        try {
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            pendingIntent = PendingIntent.getActivity(appContext, 0, installIntent(appContext, apk),
                    flags | PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (RuntimeException e) {
            pendingIntent = null;
        }
        notify(appContext, notification(appContext)
                .setContentTitle("下载完成")
                .setContentText("点击安装")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }

    private void notifyError(Context appContext) {
        if (!configuration.isShowNotification()) {
            return;
        }
        notify(appContext, notification(appContext)
                .setContentTitle("下载失败")
                .setAutoCancel(true)
                .build());
    }

    private void notify(Context appContext, android.app.Notification notification) {
        try {
            NotificationManagerCompat.from(appContext).notify(NOTIFY_ID, notification);
        } catch (SecurityException e) {
            log("notification not allowed: " + e);
        }
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    private TextView text(String value, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(value);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    private void log(String message) {
        if (configuration.isEnableLog()) {
            Log.d(TAG, message);
        }
    }
}
