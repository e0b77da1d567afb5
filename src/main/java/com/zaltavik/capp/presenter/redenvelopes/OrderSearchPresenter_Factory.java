/*
 * Creates OrderSearchPresenter instances for Dagger from a member injector and a DataManager
 * provider. Each get() call makes a new presenter with the provider's DataManager and then runs
 * member injection on it, so this class caches no instance.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSearchPresenter_Factory
        implements Factory<OrderSearchPresenter> {
  private final MembersInjector<OrderSearchPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public OrderSearchPresenter_Factory(
      MembersInjector<OrderSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderSearchPresenter get() {
    OrderSearchPresenter instance =
        new OrderSearchPresenter(mDataManagerProvider.get());
    // Member injection follows construction, so injected fields are set only after the constructor
    // has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderSearchPresenter> create(
      MembersInjector<OrderSearchPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new OrderSearchPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
