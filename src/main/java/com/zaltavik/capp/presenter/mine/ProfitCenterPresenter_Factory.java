/*
 * Dagger factory for ProfitCenterPresenter, pairing a DataManager provider with a members
 * injector.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfitCenterPresenter_Factory implements Factory<ProfitCenterPresenter> {
  private final MembersInjector<ProfitCenterPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public ProfitCenterPresenter_Factory(
      MembersInjector<ProfitCenterPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ProfitCenterPresenter get() {
    // The DataManager is fetched from the provider at construction time, then membersInjector runs
    // on the new presenter, which is returned; no instance is reused between calls.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfitCenterPresenter(mDataManagerProvider.get()));
  }

  /**
   * Only wraps the constructor; both arguments are kept as given.
   */
  public static Factory<ProfitCenterPresenter> create(
      MembersInjector<ProfitCenterPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new ProfitCenterPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
