/*
 * Dagger Factory that builds TaobaoGoodsPresenter. get() takes a DataManager from the provider,
 * runs the constructor, and then applies membersInjector to the new object, so the constructor's
 * RxBus registration happens before any member injection. Every get() call returns a new
 * presenter, and create() is a static shortcut to the constructor.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaobaoGoodsPresenter_Factory implements Factory<TaobaoGoodsPresenter> {
  private final MembersInjector<TaobaoGoodsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public TaobaoGoodsPresenter_Factory(
      MembersInjector<TaobaoGoodsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public TaobaoGoodsPresenter get() {
    TaobaoGoodsPresenter instance = new TaobaoGoodsPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TaobaoGoodsPresenter> create(
      MembersInjector<TaobaoGoodsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new TaobaoGoodsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
