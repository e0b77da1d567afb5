/*
 * Produces MyWalletPresenter instances for Dagger. Each get call builds a new presenter from a
 * DataManager obtained from the provider, applies the members injector to it and returns it. The
 * static create method constructs the factory from the injector and the provider.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final MembersInjector<MyWalletPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyWalletPresenter_Factory(
      MembersInjector<MyWalletPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyWalletPresenter get() {
    MyWalletPresenter presenter = new MyWalletPresenter(mDataManagerProvider.get());
    // Members injection follows construction, since it works on the finished instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyWalletPresenter> create(
      MembersInjector<MyWalletPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyWalletPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
