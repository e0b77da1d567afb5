/*
 * Creates GoShoppingPresenter instances for Dagger. Every get() makes a new presenter from the
 * provider's DataManager and then runs the members injector on it, so the two steps always happen
 * in that order.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoShoppingPresenter_Factory implements Factory<GoShoppingPresenter> {
  private final MembersInjector<GoShoppingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public GoShoppingPresenter_Factory(
      MembersInjector<GoShoppingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public GoShoppingPresenter get() {
    // The presenter's constructor starts its bus subscription before injectMembers fills any
    // injected members.
    GoShoppingPresenter instance = new GoShoppingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoShoppingPresenter> create(
      MembersInjector<GoShoppingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Wraps the two arguments in a new factory without calling either provider.
    return new GoShoppingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
