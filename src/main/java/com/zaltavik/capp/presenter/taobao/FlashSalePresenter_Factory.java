/*
 * Creates FlashSalePresenter instances for Dagger. Each get() builds a new presenter from the
 * DataManager its provider supplies, then lets the members injector fill the presenter's injected
 * members.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashSalePresenter_Factory implements Factory<FlashSalePresenter> {
  private final MembersInjector<FlashSalePresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public FlashSalePresenter_Factory(MembersInjector<FlashSalePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FlashSalePresenter get() {
    // The constructor runs first, so registerEvent has already subscribed to the bus before member
    // injection happens.
    FlashSalePresenter instance = new FlashSalePresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the two arguments; neither provider is called until get() is invoked.
   */
  public static Factory<FlashSalePresenter> create(MembersInjector<FlashSalePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {
    return new FlashSalePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
