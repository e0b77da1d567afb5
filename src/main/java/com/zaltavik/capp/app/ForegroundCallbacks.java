/*
 * Counts started activities through the application's lifecycle callbacks and tells every
 * registered listener when that count goes from 0 to 1 (foreground) or from 1 to 0 (background).
 * init() keeps one instance per application object and registers it once with that application.
 * get() reaches the same instance from any context. Listeners are held in a copy-on-write list, so
 * a listener may add or remove listeners while it is being notified.
 */
package com.zaltavik.capp.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app as a whole goes to the background (its last visible activity
 * stops) and comes back (an activity starts while none was visible).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities between onActivityStarted and onActivityStopped. Going from A to B runs B's start
     * (count 2) before A's stop (count 1), so no background event fires in between.
     */
    private int startedActivities;
    private Application application;

    /** The callbacks of this application; a new application instance gets its own. */
    public static ForegroundCallbacks init(Application application) {
        // A different application object gets a fresh instance; the earlier one stays registered
        // with its own application.
        if (instance == null || instance.application != application) {
            instance = new ForegroundCallbacks();
            instance.application = application;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get(Context context) {
        return init((Application) context.getApplicationContext());
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
