/*
 * Supplies MyPresenter instances for Dagger. get builds a new presenter around a DataManager from
 * the provider and then applies the members injector to it. create wraps the two dependencies in a
 * new factory.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyPresenter get() {
    MyPresenter presenter = new MyPresenter(mDataManagerProvider.get());
    // Members are injected only after construction, since injectMembers needs the instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {
    return new MyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
