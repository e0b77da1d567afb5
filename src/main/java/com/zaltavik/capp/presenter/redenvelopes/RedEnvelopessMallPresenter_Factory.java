/*
 * Dagger Factory that creates a RedEnvelopessMallPresenter with a DataManager from its provider
 * and applies member injection before returning it.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessMallPresenter_Factory implements Factory<RedEnvelopessMallPresenter> {
  private final MembersInjector<RedEnvelopessMallPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessMallPresenter_Factory(
      MembersInjector<RedEnvelopessMallPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessMallPresenter get() {
    // A new presenter is built on every get call, and the provider is asked for a DataManager each
    // time.
    RedEnvelopessMallPresenter instance =
        new RedEnvelopessMallPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<RedEnvelopessMallPresenter> create(
          MembersInjector<RedEnvelopessMallPresenter> membersInjector,
          Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessMallPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
