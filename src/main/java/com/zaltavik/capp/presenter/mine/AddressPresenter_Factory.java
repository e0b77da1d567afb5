/*
 * Builds AddressPresenter instances for injection. The DataManager is fetched from its provider on
 * every get and passed to the constructor, after which the members injector runs on the new
 * presenter. Because nothing is stored, each request yields a separate presenter.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    AddressPresenter presenter = new AddressPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AddressPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
