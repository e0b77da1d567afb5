package com.mob.pushsdk;

import android.content.Context;

/**
 * Stand-in for MobPush's MobPushReceiver (com.mob.pushsdk), which no registry serves here: the app's listener
 * for messages, notification taps and alias/tag operations, called on the main thread.
 */
public interface MobPushReceiver {

    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    /**
     * @param operation 0 get, 1 add, 2 delete, 3 clean
     * @param errorCode 0 on success
     */
    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    /**
     * @param errorCode 0 on success
     * @param operation 0 get, 1 set, 2 delete
     */
    void onAliasCallback(Context context, String alias, int errorCode, int operation);
}
