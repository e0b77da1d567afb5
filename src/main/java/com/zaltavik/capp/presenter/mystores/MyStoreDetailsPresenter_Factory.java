/*
 * Supplies MyStoreDetailsPresenter instances for injection. get constructs a presenter with a
 * DataManager from the provider, runs the members injector on it and returns it. The static create
 * wraps both dependencies in a new factory.
 */
package com.zaltavik.capp.presenter.mystores;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoreDetailsPresenter_Factory implements Factory<MyStoreDetailsPresenter> {
  private final MembersInjector<MyStoreDetailsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyStoreDetailsPresenter_Factory(
      MembersInjector<MyStoreDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyStoreDetailsPresenter get() {
    // The provider is asked for a DataManager on each call, and each call builds a new presenter.
    MyStoreDetailsPresenter presenter = new MyStoreDetailsPresenter(mDataManagerProvider.get());
    // Member injection has to follow construction, because it needs the finished instance;
    // anything it sets is present once get returns.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyStoreDetailsPresenter> create(
      MembersInjector<MyStoreDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyStoreDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
