/*
 * Builds RedEnvelopessOrderListPresenter objects for dependency injection. get() takes a
 * DataManager from its provider and passes it to the constructor. It then gives the new object to
 * the members injector, so injected fields and methods are filled before the presenter is
 * returned.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessOrderListPresenter_Factory implements Factory<RedEnvelopessOrderListPresenter> {
  private final MembersInjector<RedEnvelopessOrderListPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessOrderListPresenter_Factory(
      MembersInjector<RedEnvelopessOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessOrderListPresenter get() {
    // Construction must come first because members injection works on the finished object, so
    // nothing the injector sets is available inside the constructor.
    RedEnvelopessOrderListPresenter instance =
        new RedEnvelopessOrderListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedEnvelopessOrderListPresenter> create(
      MembersInjector<RedEnvelopessOrderListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessOrderListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
