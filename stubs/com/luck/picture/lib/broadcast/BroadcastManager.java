package com.luck.picture.lib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Stand-in for PictureSelector 2.x's BroadcastManager (com.luck.picture.lib), whose served release lacks members
 * the app calls: in-app broadcasts between the preview screen and the app, over LocalBroadcastManager.
 */
public class BroadcastManager {

    private final LocalBroadcastManager mLocalBroadcastManager;

    private BroadcastManager(Context context) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static BroadcastManager getInstance(Context context) {
        return new BroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        mLocalBroadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver (from all of its actions).
     */
    public void unregisterReceiver(BroadcastReceiver receiver, String... actions) {
        mLocalBroadcastManager.unregisterReceiver(receiver);
    }

    public void broadcast(String action) {
        mLocalBroadcastManager.sendBroadcast(new Intent(action));
    }
}
