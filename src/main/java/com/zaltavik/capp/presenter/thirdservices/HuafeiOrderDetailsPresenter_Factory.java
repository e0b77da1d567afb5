/*
 * Dagger factory that builds HuafeiOrderDetailsPresenter. get() takes a DataManager from the
 * provider, calls the constructor with it, then runs the members injector on the new object before
 * returning it. Each get() call yields a fresh presenter.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuafeiOrderDetailsPresenter_Factory
    implements Factory<HuafeiOrderDetailsPresenter> {
  private final MembersInjector<HuafeiOrderDetailsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public HuafeiOrderDetailsPresenter_Factory(
      MembersInjector<HuafeiOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public HuafeiOrderDetailsPresenter get() {
    HuafeiOrderDetailsPresenter presenter = new HuafeiOrderDetailsPresenter(mDataManagerProvider.get());
    // Runs after construction because member injection needs an existing instance, and constructor
    // injection alone would leave any injected fields or methods of the presenter unset.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HuafeiOrderDetailsPresenter> create(
      MembersInjector<HuafeiOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new HuafeiOrderDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
