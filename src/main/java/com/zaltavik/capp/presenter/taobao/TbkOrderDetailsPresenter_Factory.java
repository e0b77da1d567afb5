/*
 * Dagger Factory for TbkOrderDetailsPresenter. get() takes a DataManager from
 * mDataManagerProvider, constructs the presenter with it, lets membersInjector fill the remaining
 * members, and returns a new instance on each call. The static create() bundles the two
 * dependencies into a factory, so callers need not use the constructor directly.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TbkOrderDetailsPresenter_Factory implements Factory<TbkOrderDetailsPresenter> {
  private final MembersInjector<TbkOrderDetailsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TbkOrderDetailsPresenter_Factory(
      MembersInjector<TbkOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TbkOrderDetailsPresenter get() {
    TbkOrderDetailsPresenter instance = new TbkOrderDetailsPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TbkOrderDetailsPresenter> create(
      MembersInjector<TbkOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TbkOrderDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
