/*
 * Builds RedEnvelopessSureOrderPresenter objects for dependency injection. get() takes a
 * DataManager from the provider, constructs the presenter, runs the members injector on it and
 * returns it. The static create method just calls the constructor.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessSureOrderPresenter_Factory implements Factory<RedEnvelopessSureOrderPresenter> {
  private final MembersInjector<RedEnvelopessSureOrderPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessSureOrderPresenter_Factory(
      MembersInjector<RedEnvelopessSureOrderPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessSureOrderPresenter get() {
    // This presenter registers its bus listener in attachView rather than here, so a fresh
    // instance has no subscriptions yet.
    RedEnvelopessSureOrderPresenter instance =
        new RedEnvelopessSureOrderPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedEnvelopessSureOrderPresenter> create(
      MembersInjector<RedEnvelopessSureOrderPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessSureOrderPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
