/*
 * Dagger factory that supplies OrderTabPresenter with a DataManager and applies member injection.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderTabPresenter_Factory implements Factory<OrderTabPresenter> {
  private final MembersInjector<OrderTabPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public OrderTabPresenter_Factory(
      MembersInjector<OrderTabPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderTabPresenter get() {
    // No caching: every get returns a new presenter after membersInjector has processed it.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderTabPresenter(mDataManagerProvider.get()));
  }

  /**
   * Returned as the Factory interface so callers depend only on get.
   */
  public static Factory<OrderTabPresenter> create(
      MembersInjector<OrderTabPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new OrderTabPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
