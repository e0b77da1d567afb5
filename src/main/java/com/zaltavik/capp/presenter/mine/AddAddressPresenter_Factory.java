/*
 * Creates AddAddressPresenter objects on demand. get asks the provider for a DataManager, builds
 * the presenter through its constructor, and only then lets the members injector fill the
 * remaining injected members. Every call returns a new presenter, because no instance is kept.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressPresenter_Factory implements Factory<AddAddressPresenter> {
  private final MembersInjector<AddAddressPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public AddAddressPresenter_Factory(
      MembersInjector<AddAddressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddAddressPresenter get() {
    AddAddressPresenter presenter = new AddAddressPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddAddressPresenter> create(
      MembersInjector<AddAddressPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AddAddressPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
