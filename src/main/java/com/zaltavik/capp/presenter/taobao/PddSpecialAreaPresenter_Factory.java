/*
 * Creates PddSpecialAreaPresenter instances for Dagger. Each get() builds a new presenter from the
 * DataManager its provider returns and then injects its members, so callers never share an
 * instance through this factory.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PddSpecialAreaPresenter_Factory
    implements Factory<PddSpecialAreaPresenter> {
  private final MembersInjector<PddSpecialAreaPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public PddSpecialAreaPresenter_Factory(
      MembersInjector<PddSpecialAreaPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PddSpecialAreaPresenter get() {
    // Construction comes before injectMembers, so the presenter's bus subscription is already live
    // when member injection runs.
    PddSpecialAreaPresenter instance = new PddSpecialAreaPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PddSpecialAreaPresenter> create(
      MembersInjector<PddSpecialAreaPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Only stores the arguments; the DataManager provider is called later, once for each get().
    return new PddSpecialAreaPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
