/*
 * Supplies MyStoresHomePresenter instances for injection. get constructs a presenter with a
 * DataManager from the provider, applies the members injector and returns it. create is the static
 * way to build such a factory.
 */
package com.zaltavik.capp.presenter.mystores;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoresHomePresenter_Factory implements Factory<MyStoresHomePresenter> {
  private final MembersInjector<MyStoresHomePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyStoresHomePresenter_Factory(
      MembersInjector<MyStoresHomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyStoresHomePresenter get() {
    // The provider is asked for a DataManager on each call, and each call builds a new presenter.
    MyStoresHomePresenter presenter = new MyStoresHomePresenter(mDataManagerProvider.get());
    // Members are injected only after construction, so the presenter is complete by the time get
    // returns.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyStoresHomePresenter> create(
      MembersInjector<MyStoresHomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyStoresHomePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
