/*
 * Builds MyInfoSettingPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * before returning it. The static create method pairs the two dependencies in a new factory.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoSettingPresenter_Factory implements Factory<MyInfoSettingPresenter> {
  private final MembersInjector<MyInfoSettingPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyInfoSettingPresenter_Factory(
      MembersInjector<MyInfoSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyInfoSettingPresenter get() {
    // Construction must come first because injectMembers works on an existing instance.
    MyInfoSettingPresenter presenter = new MyInfoSettingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyInfoSettingPresenter> create(
      MembersInjector<MyInfoSettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyInfoSettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
