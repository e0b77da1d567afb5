/*
 * Dagger factory that returns the App instance held by AppModule on each get().
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.app.App;

import dagger.internal.Factory;

/**
 * Provides App through AppModule.provideApplicationContext().
 */
public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    App provided = module.provideApplicationContext();
    // Only reachable if AppModule was constructed with a null App; the error surfaces on first
    // use, not at construction.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
