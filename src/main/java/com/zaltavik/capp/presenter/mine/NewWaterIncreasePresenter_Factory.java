/*
 * Dagger factory producing NewWaterIncreasePresenter instances with their DataManager dependency.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewWaterIncreasePresenter_Factory implements Factory<NewWaterIncreasePresenter> {
  private final MembersInjector<NewWaterIncreasePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NewWaterIncreasePresenter_Factory(
      MembersInjector<NewWaterIncreasePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewWaterIncreasePresenter get() {
    // Each get call constructs a fresh presenter from mDataManagerProvider, then runs
    // membersInjector on it before returning that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new NewWaterIncreasePresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps both providers; nothing is resolved until get is called.
   */
  public static Factory<NewWaterIncreasePresenter> create(
      MembersInjector<NewWaterIncreasePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewWaterIncreasePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
