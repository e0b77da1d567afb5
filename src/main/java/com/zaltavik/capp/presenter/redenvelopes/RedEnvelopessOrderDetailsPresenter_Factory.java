/*
 * Gives Dagger a way to build RedEnvelopessOrderDetailsPresenter. Each get() constructs a new
 * presenter from the DataManager the provider currently supplies, then runs the members injector
 * on it before returning it.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RedEnvelopessOrderDetailsPresenter_Factory implements Factory<RedEnvelopessOrderDetailsPresenter> {
  /**
   * Applied to each new instance after construction, in get().
   */
  private final MembersInjector<RedEnvelopessOrderDetailsPresenter> membersInjector;

  /**
   * Queried on every get(), so each presenter receives whatever DataManager this provider yields
   * at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessOrderDetailsPresenter_Factory(
      MembersInjector<RedEnvelopessOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessOrderDetailsPresenter get() {
    // No caching: every call makes a new presenter. Because the constructor calls registerEvent,
    // each one also opens its own bus subscription.
    return MembersInjectors.injectMembers(
        membersInjector, new RedEnvelopessOrderDetailsPresenter(mDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same two arguments.
   */
  public static Factory<RedEnvelopessOrderDetailsPresenter> create(
      MembersInjector<RedEnvelopessOrderDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessOrderDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
