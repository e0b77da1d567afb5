/*
 * Builds RedEnvelopessShoppingPresenter objects for dependency injection. get() takes a
 * DataManager from the provider, constructs the presenter with it, runs the members injector on
 * the result and returns it. create only wraps the constructor.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessShoppingPresenter_Factory implements Factory<RedEnvelopessShoppingPresenter> {
  private final MembersInjector<RedEnvelopessShoppingPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessShoppingPresenter_Factory(
      MembersInjector<RedEnvelopessShoppingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessShoppingPresenter get() {
    // The constructor already starts the bus listener, so that subscription exists before members
    // injection runs on the instance.
    RedEnvelopessShoppingPresenter instance =
        new RedEnvelopessShoppingPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedEnvelopessShoppingPresenter> create(
      MembersInjector<RedEnvelopessShoppingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessShoppingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
