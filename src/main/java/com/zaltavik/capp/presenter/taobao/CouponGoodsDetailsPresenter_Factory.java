/*
 * Dagger factory for CouponGoodsDetailsPresenter. get() constructs the presenter with a
 * DataManager from the provider, then runs member injection on it. No bus subscription exists at
 * this point; it is created later, when attachView is called. create() is the static entry point
 * the component uses to obtain this factory.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponGoodsDetailsPresenter_Factory implements Factory<CouponGoodsDetailsPresenter> {

  private final MembersInjector<CouponGoodsDetailsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CouponGoodsDetailsPresenter_Factory(MembersInjector<CouponGoodsDetailsPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CouponGoodsDetailsPresenter get() {
    CouponGoodsDetailsPresenter instance = new CouponGoodsDetailsPresenter(mDataManagerProvider.get());
    // Field injection runs after construction, so injected members are set only once the
    // constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponGoodsDetailsPresenter> create(MembersInjector<CouponGoodsDetailsPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

      return new CouponGoodsDetailsPresenter_Factory(membersInjector, mDataManagerProvider);

  }
}
