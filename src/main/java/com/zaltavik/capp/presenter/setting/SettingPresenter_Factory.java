/*
 * Builds SettingPresenter instances for the dependency graph. get() takes a DataManager from the
 * provider, passes it to the constructor, and then runs the members injector on the result. create
 * is a static wrapper around the constructor, and every get() call returns a new presenter.
 */
package com.zaltavik.capp.presenter.setting;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter presenter = new SettingPresenter(mDataManagerProvider.get());
    // The injector runs only after construction, so fields it sets are not available inside the
    // constructor.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
