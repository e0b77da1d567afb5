/*
 * Dagger factory producing ThirdServicesOrderListPresenter. get() constructs a new presenter with
 * a DataManager from the provider, then injects its members before returning it. Because
 * attachView is not called here, the presenter has no RxBus subscription until a view is attached.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdServicesOrderListPresenter_Factory
    implements Factory<ThirdServicesOrderListPresenter> {
  private final MembersInjector<ThirdServicesOrderListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ThirdServicesOrderListPresenter_Factory(
      MembersInjector<ThirdServicesOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ThirdServicesOrderListPresenter get() {
    ThirdServicesOrderListPresenter presenter = new ThirdServicesOrderListPresenter(mDataManagerProvider.get());
    // Must follow construction, since injection targets an existing object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ThirdServicesOrderListPresenter> create(
      MembersInjector<ThirdServicesOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ThirdServicesOrderListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
