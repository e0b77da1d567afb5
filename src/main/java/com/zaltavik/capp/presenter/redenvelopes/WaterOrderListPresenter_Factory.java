/*
 * Builds WaterOrderListPresenter instances for the dependency graph. Each get() call takes a
 * DataManager from the stored provider, passes it to the constructor, and then runs the members
 * injector on the new object before returning it. The static create method only wraps the
 * constructor, and every get() call returns a newly constructed presenter.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterOrderListPresenter_Factory implements Factory<WaterOrderListPresenter> {
  private final MembersInjector<WaterOrderListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public WaterOrderListPresenter_Factory(
      MembersInjector<WaterOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaterOrderListPresenter get() {
    WaterOrderListPresenter presenter = new WaterOrderListPresenter(mDataManagerProvider.get());
    // Members injection runs only after the constructor returns, so the constructor cannot rely on
    // any field that the injector fills in.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WaterOrderListPresenter> create(
      MembersInjector<WaterOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaterOrderListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
