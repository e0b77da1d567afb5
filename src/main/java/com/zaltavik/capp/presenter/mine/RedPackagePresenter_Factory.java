/*
 * Supplies RedPackagePresenter instances to dependency injection. get builds a new presenter from
 * the DataManager provider and then applies member injection, so each call returns a fresh
 * presenter, not a shared one. create is a static shorthand for the constructor.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPackagePresenter_Factory implements Factory<RedPackagePresenter> {
  private final MembersInjector<RedPackagePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RedPackagePresenter_Factory(
      MembersInjector<RedPackagePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedPackagePresenter get() {
    // Construction comes before injectMembers, so fields injected by membersInjector are not yet
    // set while the constructor runs.
    RedPackagePresenter instance =
        new RedPackagePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedPackagePresenter> create(
      MembersInjector<RedPackagePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedPackagePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
