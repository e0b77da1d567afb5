/*
 * Supplies WalletRechargePresenter instances to dependency injection. get builds a new presenter
 * from the DataManager provider and then runs member injection, so each call returns its own
 * instance. create is a static shorthand for the constructor.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRechargePresenter_Factory implements Factory<WalletRechargePresenter> {
  private final MembersInjector<WalletRechargePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WalletRechargePresenter_Factory(
      MembersInjector<WalletRechargePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletRechargePresenter get() {
    // Construction comes before injectMembers, so any injected fields are unset while the
    // constructor runs.
    WalletRechargePresenter instance =
        new WalletRechargePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletRechargePresenter> create(
      MembersInjector<WalletRechargePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WalletRechargePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
