/*
 * Dagger factory that gets the preferences helper from its provider and hands it to
 * HttpModule.provideClient, which keeps it in the token interceptor.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides OkHttpClient through HttpModule.provideClient(preferencesHelper).
 */
public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<ImplPreferencesHelper> preferencesHelperProvider;

  public HttpModule_ProvideClientFactory(HttpModule module, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // With the scoped providers from DaggerAppComponent this runs once, so every request made
    // through the app's APIs goes through the one client built here.
    OkHttpClient provided = module.provideClient(preferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    return new HttpModule_ProvideClientFactory(module, preferencesHelperProvider);
  }
}
