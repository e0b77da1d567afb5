/*
 * Dagger factory for TrendFanPresenter. get() builds the presenter with a DataManager from the
 * provider and then runs the members injector on it. The static create method wires both
 * dependencies into a new factory.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendFanPresenter_Factory implements Factory<TrendFanPresenter> {
  private final MembersInjector<TrendFanPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TrendFanPresenter_Factory(
      MembersInjector<TrendFanPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TrendFanPresenter get() {
    // The constructor already calls registerEvent, so the presenter is subscribed to SendEvents
    // before injectMembers runs on the next line.
    TrendFanPresenter presenter = new TrendFanPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TrendFanPresenter> create(
      MembersInjector<TrendFanPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TrendFanPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
