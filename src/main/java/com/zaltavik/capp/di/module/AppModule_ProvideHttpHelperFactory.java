/*
 * Dagger factory that gets the RetrofitHelper from its provider and lets AppModule expose it as
 * HttpHelper; the returned object is whatever that provider returns, not a new one.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.http.HttpHelper;
import com.zaltavik.capp.model.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides HttpHelper through AppModule.provideHttpHelper(retrofitHelper).
 */
public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    assert module != null;
    this.module = module;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // Each get() calls retrofitHelperProvider.get(); with the scoped provider from
    // DaggerAppComponent that is the one cached RetrofitHelper, built together with its whole HTTP
    // chain on first use.
    HttpHelper provided = module.provideHttpHelper(retrofitHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpHelper> create(AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }
}
