/*
 * Dagger factory whose get() has AppModule create a new RealmHelper on each call; the single
 * shared instance comes from the scoped wrapper in DaggerAppComponent.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.model.dp.RealmHelper;

import dagger.internal.Factory;

/**
 * Provides RealmHelper through AppModule.provideRealmHelper().
 */
public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final AppModule module;

  public AppModule_ProvideRealmHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmHelper get() {
    // Takes no dependencies, so building it never triggers any other provider.
    RealmHelper provided = module.provideRealmHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RealmHelper> create(AppModule module) {
    return new AppModule_ProvideRealmHelperFactory(module);
  }
}
