/*
 * Dagger factory that takes the suggest Retrofit from its provider and has HttpModule create the
 * SuggestApi interface from it.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.http.api.SuggestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides SuggestApi through HttpModule.provideSuggestApi(retrofit).
 */
public final class HttpModule_ProvideSuggestApiFactory implements Factory<SuggestApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideSuggestApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestApi get() {
    // Its calls go to the suggest base URL, not the api one, because DaggerAppComponent hands this
    // factory the provider matching @Named(SUGGEST).
    SuggestApi provided = module.provideSuggestApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SuggestApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideSuggestApiFactory(module, retrofitProvider);
  }
}
