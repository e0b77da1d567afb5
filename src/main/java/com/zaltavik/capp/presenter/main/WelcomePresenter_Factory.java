/*
 * Dagger factory for WelcomePresenter: get() takes a DataManager from the provider, constructs the
 * presenter with it, runs member injection on it and returns it, producing a new instance on every
 * call.
 */
package com.zaltavik.capp.presenter.main;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    WelcomePresenter instance = new WelcomePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that builds this factory from the members injector and DataManager provider
   * it wraps.
   */
  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WelcomePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
