package com.mob.pushsdk;

/**
 * Stand-in for MobPush's MobPushCallback (com.mob.pushsdk), which no registry serves here: an asynchronous answer,
 * delivered on the main thread.
 */
public interface MobPushCallback<T> {

    void onCallback(T data);
}
