/*
 * Supplies WaterIncreasePresenter instances for injection. get builds a presenter through its
 * constructor with a DataManager taken from the provider, passes it to the members injector and
 * returns it. create is the static way to obtain such a factory from the two dependencies.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterIncreasePresenter_Factory implements Factory<WaterIncreasePresenter> {
  private final MembersInjector<WaterIncreasePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaterIncreasePresenter_Factory(
      MembersInjector<WaterIncreasePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaterIncreasePresenter get() {
    // The provider is asked for a DataManager on every call, and each call builds a new presenter.
    WaterIncreasePresenter presenter = new WaterIncreasePresenter(mDataManagerProvider.get());
    // Member injection runs only after construction, so whatever it sets is in place by the time
    // get returns.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WaterIncreasePresenter> create(
      MembersInjector<WaterIncreasePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaterIncreasePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
