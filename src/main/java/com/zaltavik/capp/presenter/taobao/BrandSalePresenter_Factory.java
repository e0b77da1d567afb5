/*
 * Dagger factory for BrandSalePresenter. get() takes a DataManager from the provider and
 * constructs the presenter, which already subscribes to the event bus inside its constructor. It
 * then runs member injection on the finished instance, and create() is the static entry point the
 * component uses.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSalePresenter_Factory implements Factory<BrandSalePresenter> {

  private final MembersInjector<BrandSalePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BrandSalePresenter_Factory(MembersInjector<BrandSalePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BrandSalePresenter get() {
    BrandSalePresenter instance = new BrandSalePresenter(mDataManagerProvider.get());
    // Member injection runs only after the constructor returns, so anything injected into fields
    // is not yet set while the constructor subscribes to the bus.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BrandSalePresenter> create(MembersInjector<BrandSalePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

      return new BrandSalePresenter_Factory(membersInjector, mDataManagerProvider);

  }
}
