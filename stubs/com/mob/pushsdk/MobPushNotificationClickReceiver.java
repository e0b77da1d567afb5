package com.mob.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the MobPush stand-in (com.mob.pushsdk, not served here): receives the tap on a notification shown by
 * MobPush.deliver and hands the message to MobPush.deliverNotificationOpened. Declared in the manifest
 * (not exported).
 */
public class MobPushNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(MobPush.EXTRA_MESSAGE);
        if (message instanceof MobPushNotifyMessage) {
            MobPush.deliverNotificationOpened(context.getApplicationContext(), (MobPushNotifyMessage) message);
        }
    }
}
