/*
 * Supplies WalletCashPresenter instances to dependency injection. get creates a new presenter from
 * the DataManager provider and then applies member injection, so each call returns a new instance.
 * create is a static shorthand for the constructor.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletCashPresenter_Factory implements Factory<WalletCashPresenter> {
  private final MembersInjector<WalletCashPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WalletCashPresenter_Factory(
      MembersInjector<WalletCashPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WalletCashPresenter get() {
    // Injection runs only after the constructor returns, so the constructor cannot rely on
    // injected fields.
    WalletCashPresenter instance =
        new WalletCashPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletCashPresenter> create(
      MembersInjector<WalletCashPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WalletCashPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
