/*
 * Dagger factory for TbkOrderListPresenter. get() builds the presenter with a DataManager taken
 * from the provider, then runs the members injector on it before returning it. The static create
 * method wires both dependencies into a new factory.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TbkOrderListPresenter_Factory implements Factory<TbkOrderListPresenter> {
  private final MembersInjector<TbkOrderListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TbkOrderListPresenter_Factory(
      MembersInjector<TbkOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TbkOrderListPresenter get() {
    TbkOrderListPresenter presenter = new TbkOrderListPresenter(mDataManagerProvider.get());
    // Runs after construction, so any member injection happens once the DataManager has already
    // been set.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TbkOrderListPresenter> create(
      MembersInjector<TbkOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TbkOrderListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
