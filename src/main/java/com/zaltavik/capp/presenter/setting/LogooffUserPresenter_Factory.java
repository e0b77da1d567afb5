/*
 * Builds LogooffUserPresenter instances for the dependency graph. get() takes a DataManager from
 * the provider, constructs the presenter with it, and then applies the members injector before
 * returning the object. create is a static shortcut for the constructor, and each get() call
 * yields a new presenter.
 */
package com.zaltavik.capp.presenter.setting;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogooffUserPresenter_Factory implements Factory<LogooffUserPresenter> {
  private final MembersInjector<LogooffUserPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public LogooffUserPresenter_Factory(
      MembersInjector<LogooffUserPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LogooffUserPresenter get() {
    LogooffUserPresenter presenter = new LogooffUserPresenter(mDataManagerProvider.get());
    // Injection runs after construction, so injected fields are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LogooffUserPresenter> create(
      MembersInjector<LogooffUserPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LogooffUserPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
