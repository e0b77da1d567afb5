/*
 * Binds the Activity it was given, so an activity-scoped component hands that same Activity to
 * anything that needs it.
 */
package com.zaltavik.capp.di.module;

import android.app.Activity;

import com.zaltavik.capp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
