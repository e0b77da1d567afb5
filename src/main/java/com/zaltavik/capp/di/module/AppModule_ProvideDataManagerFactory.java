package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.HttpHelper;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides DataManager through AppModule.provideDataManager(httpHelper, realmHelper, preferencesHelper).
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<ImplPreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<RealmHelper> realmHelperProvider, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert httpHelperProvider != null;
    this.httpHelperProvider = httpHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    DataManager provided = module.provideDataManager(httpHelperProvider.get(), realmHelperProvider.get(), preferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<RealmHelper> realmHelperProvider, Provider<ImplPreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, realmHelperProvider, preferencesHelperProvider);
  }
}
