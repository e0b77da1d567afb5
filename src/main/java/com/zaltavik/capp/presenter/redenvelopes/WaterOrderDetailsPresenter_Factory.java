/*
 * Builds WaterOrderDetailsPresenter objects for dependency injection. get() passes the provider's
 * DataManager to the constructor, then runs the members injector on the new instance before
 * returning it. create is a static shortcut to the constructor.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterOrderDetailsPresenter_Factory implements Factory<WaterOrderDetailsPresenter> {
  private final MembersInjector<WaterOrderDetailsPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public WaterOrderDetailsPresenter_Factory(
      MembersInjector<WaterOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaterOrderDetailsPresenter get() {
    // A new DataManager is requested from the provider on every get() call; whether it is shared
    // depends on the provider.
    WaterOrderDetailsPresenter instance =
        new WaterOrderDetailsPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WaterOrderDetailsPresenter> create(
      MembersInjector<WaterOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaterOrderDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
