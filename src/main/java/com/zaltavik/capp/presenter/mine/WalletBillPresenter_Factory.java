/*
 * Supplies WalletBillPresenter instances to dependency injection. get constructs a new presenter
 * with the provider's DataManager and then runs member injection, so each call yields a separate
 * instance. create is a static shorthand for the constructor.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletBillPresenter_Factory implements Factory<WalletBillPresenter> {
  private final MembersInjector<WalletBillPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WalletBillPresenter_Factory(
      MembersInjector<WalletBillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletBillPresenter get() {
    // The presenter is fully constructed before injectMembers runs, so injected fields are unset
    // while the constructor runs.
    WalletBillPresenter instance =
        new WalletBillPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletBillPresenter> create(
      MembersInjector<WalletBillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WalletBillPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
