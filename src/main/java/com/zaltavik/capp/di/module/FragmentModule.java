/*
 * Binds the host Activity of the fragment it wraps, read from fragment.getActivity() when first
 * requested rather than when the module is built.
 */
package com.zaltavik.capp.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zaltavik.capp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
