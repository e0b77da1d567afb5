/*
 * Dagger factory for RechargePhoneBillPresenter that pairs constructor injection with member
 * injection. get() asks the DataManager provider for an instance, constructs the presenter with
 * it, runs the members injector and returns the result.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePhoneBillPresenter_Factory
    implements Factory<RechargePhoneBillPresenter> {
  private final MembersInjector<RechargePhoneBillPresenter> membersInjector;

  /**
   * Queried on every get() call, so whatever scoping the provider applies decides whether
   * presenters share one DataManager.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public RechargePhoneBillPresenter_Factory(
      MembersInjector<RechargePhoneBillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RechargePhoneBillPresenter get() {
    RechargePhoneBillPresenter presenter = new RechargePhoneBillPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RechargePhoneBillPresenter> create(
      MembersInjector<RechargePhoneBillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RechargePhoneBillPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
