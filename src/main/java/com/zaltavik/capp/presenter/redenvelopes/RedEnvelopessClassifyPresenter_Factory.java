/*
 * Creates RedEnvelopessClassifyPresenter instances for Dagger. get builds a presenter from the
 * provider's DataManager and then runs member injection on it, so each call returns a new
 * instance. The static create method bundles the members injector and the provider into a factory.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessClassifyPresenter_Factory implements Factory<RedEnvelopessClassifyPresenter> {
  private final MembersInjector<RedEnvelopessClassifyPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessClassifyPresenter_Factory(
      MembersInjector<RedEnvelopessClassifyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessClassifyPresenter get() {
    RedEnvelopessClassifyPresenter presenter =
        new RedEnvelopessClassifyPresenter(mDataManagerProvider.get());
    // Injection runs only after the constructor returns, so the constructor can rely on nothing
    // but the DataManager argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RedEnvelopessClassifyPresenter> create(
      MembersInjector<RedEnvelopessClassifyPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessClassifyPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
