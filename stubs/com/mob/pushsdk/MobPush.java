package com.mob.pushsdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for MobPush (com.mob.pushsdk), which no registry serves here (a push service). It keeps the app's
 * receivers, a registration id (made once and kept in the SharedPreferences file "mobpush" once MobSDK knows the
 * context), and hands messages given to deliver(...) to those receivers on the main thread: no push server
 * reaches this device, so the host (or a test) delivers them.
 * <ul>
 * <li>deliver(Context, MobPushCustomMessage): onCustomMessageReceive.</li>
 * <li>deliver(Context, MobPushNotifyMessage): shows a notification (small icon from setNotifyIcon) and calls
 * onNotifyMessageReceive; tapping the notification (MobPushNotificationClickReceiver, declared in the manifest)
 * leads to deliverNotificationOpened.</li>
 * <li>deliverNotificationOpened(Context, MobPushNotifyMessage): what a tap does — onNotifyMessageOpenedReceive,
 * and the app's launch screen first unless setClickNotificationToLaunchMainActivity(false).</li>
 * </ul>
 */
public class MobPush {

    private static final String PREFS = "mobpush";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String CHANNEL_ID = "mobpush";
    static final String EXTRA_MESSAGE = "com.mob.pushsdk.extra.MESSAGE";

    private static final List<MobPushReceiver> sReceivers = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sClickNotificationToLaunchMainActivity = true;
    private static int sNotifyIcon;
    private static String sRegistrationId;

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        sReceivers.remove(receiver);
    }

    public static void setClickNotificationToLaunchMainActivity(boolean launch) {
        sClickNotificationToLaunchMainActivity = launch;
    }

    public static void setNotifyIcon(int resId) {
        sNotifyIcon = resId;
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        final String id = registrationId();
        runOnMain(() -> callback.onCallback(id));
    }

    /**
     * Hands a pass-through message to the receivers.
     */
    public static void deliver(final Context context, final MobPushCustomMessage message) {
        runOnMain(() -> {
            for (MobPushReceiver receiver : sReceivers) {
                receiver.onCustomMessageReceive(context, message);
            }
        });
    }

    /**
     * Shows the message as a notification and hands it to the receivers.
     */
    public static void deliver(final Context context, final MobPushNotifyMessage message) {
        showNotification(context.getApplicationContext(), message);
        runOnMain(() -> {
            for (MobPushReceiver receiver : sReceivers) {
                receiver.onNotifyMessageReceive(context, message);
            }
        });
    }

    /**
     * What tapping the message's notification does.
     */
    public static void deliverNotificationOpened(final Context context, final MobPushNotifyMessage message) {
        runOnMain(() -> {
            if (sClickNotificationToLaunchMainActivity) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                }
            }
            for (MobPushReceiver receiver : sReceivers) {
                receiver.onNotifyMessageOpenedReceive(context, message);
            }
        });
    }

    private static void showNotification(Context appContext, MobPushNotifyMessage message) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = appContext.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        int id = message.getMessageId() != null ? message.getMessageId().hashCode() : (int) message.getTimestamp();
        Intent click = new Intent(appContext, MobPushNotificationClickReceiver.class);
        click.putExtra(EXTRA_MESSAGE, message);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, id, click, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(sNotifyIcon != 0 ? sNotifyIcon : appContext.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(appContext).notify(id, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed: the receivers still get the message.
        }
    }

    private static synchronized String registrationId() {
        if (sRegistrationId == null) {
            SharedPreferences prefs = prefs();
            sRegistrationId = prefs == null ? null : prefs.getString(KEY_REGISTRATION_ID, null);
            if (sRegistrationId == null) {
                sRegistrationId = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY_REGISTRATION_ID, sRegistrationId).apply();
                }
            }
        }
        return sRegistrationId;
    }

    /**
     * The "mobpush" preferences, or null while MobSDK does not know the context (values then live in memory).
     */
    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
