/*
 * Dagger factory that asks both helper providers for their objects and passes them to
 * AppModule.provideDataManager. That creates a new DataManager on each get() unless the factory is
 * wrapped in a scoped provider, as DaggerAppComponent does.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.HttpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides DataManager through AppModule.provideDataManager(httpHelper, realmHelper).
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<RealmHelper> realmHelperProvider) {
    assert module != null;
    this.module = module;
    // The asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert httpHelperProvider != null;
    this.httpHelperProvider = httpHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DataManager get() {
    // httpHelperProvider is called before realmHelperProvider, as Java evaluates arguments left to
    // right.
    DataManager provided = module.provideDataManager(httpHelperProvider.get(), realmHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, realmHelperProvider);
  }
}
