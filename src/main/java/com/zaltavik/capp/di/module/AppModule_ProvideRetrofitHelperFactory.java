/*
 * Dagger factory that pulls ApiService and SuggestApi from their providers and hands both to
 * AppModule, which wraps them in a new RetrofitHelper.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.http.api.ApiService;
import com.zaltavik.capp.model.http.api.SuggestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides RetrofitHelper through AppModule.provideRetrofitHelper(apiService, suggestApi).
 */
public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SuggestApi> suggestApiProvider;

  public AppModule_ProvideRetrofitHelperFactory(AppModule module, Provider<ApiService> apiServiceProvider, Provider<SuggestApi> suggestApiProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert suggestApiProvider != null;
    this.suggestApiProvider = suggestApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // apiServiceProvider is evaluated before suggestApiProvider, so the API side is built first.
    // With the scoped providers from DaggerAppComponent, the first call also creates the shared
    // OkHttpClient and both Retrofit instances.
    RetrofitHelper provided = module.provideRetrofitHelper(apiServiceProvider.get(), suggestApiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitHelper> create(AppModule module, Provider<ApiService> apiServiceProvider, Provider<SuggestApi> suggestApiProvider) {
    return new AppModule_ProvideRetrofitHelperFactory(module, apiServiceProvider, suggestApiProvider);
  }
}
