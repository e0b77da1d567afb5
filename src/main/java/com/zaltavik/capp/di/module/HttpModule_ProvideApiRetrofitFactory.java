/*
 * Dagger factory that gets the OkHttpClient from its provider and passes it to
 * HttpModule.provideApiRetrofit, which builds a Retrofit for the app API base URL.
 */
package com.zaltavik.capp.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides Retrofit through HttpModule.provideApiRetrofit(client).
 */
public final class HttpModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideApiRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Without the scoped wrapper from DaggerAppComponent each get() would build a new Retrofit,
    // though still on whatever client the provider supplies.
    Retrofit provided = module.provideApiRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideApiRetrofitFactory(module, clientProvider);
  }
}
