/*
 * Dagger factory that builds NewIntegralDetailsHomePresenter with a DataManager from its provider
 * and then applies the members injector to the new instance.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewIntegralDetailsHomePresenter_Factory implements Factory<NewIntegralDetailsHomePresenter> {
  private final MembersInjector<NewIntegralDetailsHomePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NewIntegralDetailsHomePresenter_Factory(
      MembersInjector<NewIntegralDetailsHomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewIntegralDetailsHomePresenter get() {
    // Creates a new presenter on each call, since nothing is cached here; the provider is queried
    // each time too, so whether DataManager is shared is up to that provider.
    return MembersInjectors.injectMembers(
        membersInjector, new NewIntegralDetailsHomePresenter(mDataManagerProvider.get()));
  }

  public static Factory<NewIntegralDetailsHomePresenter> create(
      MembersInjector<NewIntegralDetailsHomePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewIntegralDetailsHomePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
