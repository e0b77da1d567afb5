/*
 * Dagger factory whose get() has AppModule build a fresh ImplPreferencesHelper on each call.
 * DaggerAppComponent wraps it, so the client's token interceptor and preferencesHelper() share one
 * instance.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

/**
 * Provides ImplPreferencesHelper through AppModule.providePreferencesHelper().
 */
public final class AppModule_ProvidePreferencesHelperFactory implements Factory<ImplPreferencesHelper> {
  private final AppModule module;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImplPreferencesHelper get() {
    ImplPreferencesHelper provided = module.providePreferencesHelper();
    // The null check follows the @Provides contract: a method not marked @Nullable may not return
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImplPreferencesHelper> create(AppModule module) {
    return new AppModule_ProvidePreferencesHelperFactory(module);
  }
}
