/*
 * Builds IcanExchangePresenter instances for Dagger. Each get() call creates a new presenter from
 * the DataManager provider and then runs member injection on it. Because the presenter's
 * constructor subscribes to the RxBus, every get() call also starts one more bus subscription.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcanExchangePresenter_Factory
        implements Factory<IcanExchangePresenter> {
  private final MembersInjector<IcanExchangePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public IcanExchangePresenter_Factory(
      MembersInjector<IcanExchangePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IcanExchangePresenter get() {
    IcanExchangePresenter instance =
        new IcanExchangePresenter(mDataManagerProvider.get());
    // Member injection runs after the constructor returns, so the fields it sets are not yet
    // available inside the constructor or registerEvent.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IcanExchangePresenter> create(
      MembersInjector<IcanExchangePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new IcanExchangePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
