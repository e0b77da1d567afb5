package com.zaltavik.capp.app;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.lzy.okgo.OkGo;
import com.mob.MobSDK;
import com.zaltavik.capp.di.component.AppComponent;
import com.zaltavik.capp.di.component.DaggerAppComponent;
import com.zaltavik.capp.di.module.AppModule;
import com.zaltavik.capp.di.module.HttpModule;
import com.zaltavik.capp.ui.CommonSearchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the app-wide Dagger graph, the list of open activities (the base
 * activities add and remove themselves) and the clipboard texts already offered for search in
 * this session; each time the app comes to the front, the clipboard is offered for search
 * (CommonSearchUtils).
 */
public class App extends Application {

    /**
     * Set in onCreate; getInstance() returns null before that.
     */
    private static App instance;
    private static AppComponent appComponent;

    private final List<Activity> activities = new ArrayList<>();
    private final List<String> commonSearch = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    /**
     * Built lazily on first use. Call only after onCreate, because AppModule receives the
     * instance, which is null until then.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any getAppComponent() call from here on builds with this instance.
        instance = this;
        // The graph holds this instance's preferences and stores; a new instance builds its own.
        appComponent = null;
        ForegroundCallbacks.init(this).addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                // Back in front: offer the text copied meanwhile for search.
                CommonSearchUtils.showCommonSearchPopup();
            }

            @Override
            public void onBecameBackground() {
            }
        });
        // WelcomeActivity downloads its start-up config with OkGo before the privacy terms are
        // accepted, so OkGo is set up here rather than in initThirdSdk().
        OkGo.getInstance().init(this);
    }

    /**
     * Initialises the SDKs that may only start once the user has accepted the privacy terms.
     */
    public void initThirdSdk() {
        MobSDK.init(this);
    }

    /**
     * Each activity is listed once, in opening order; getCurrentActivity relies on that order.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity that is still open, or null.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity.
     */
    public void finishActivity() {
        // Iterates a copy, so the list may change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once, so the later removeActivity calls from onDestroy find nothing to
        // remove.
        activities.clear();
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                // Removed immediately, so getCurrentActivity stops returning it before it is
                // destroyed.
                activities.remove(activity);
            }
        }
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishActivityNoIncloud(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * Closes every activity and ends the process.
     */
    public void exitApp() {
        finishActivity();
        // finish() only schedules closing; the process is killed right away without waiting for
        // it.
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns the live list, so changes made by callers change App's state.
     */
    public List<String> getCommonSearch() {
        return commonSearch;
    }

    /**
     * Duplicates are kept; there is no check.
     */
    public void addCommonSearch(String content) {
        commonSearch.add(content);
    }
}
