/*
 * Dagger factory that gets the OkHttpClient from its provider and passes it to
 * HttpModule.provideSuggestRetrofit, which builds a Retrofit for the suggestion base URL.
 */
package com.zaltavik.capp.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides Retrofit through HttpModule.provideSuggestRetrofit(client).
 */
public final class HttpModule_ProvideSuggestRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideSuggestRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // DaggerAppComponent gives this factory and the api Retrofit factory the same client provider,
    // so both Retrofits send the same token header and use the same timeouts.
    Retrofit provided = module.provideSuggestRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideSuggestRetrofitFactory(module, clientProvider);
  }
}
