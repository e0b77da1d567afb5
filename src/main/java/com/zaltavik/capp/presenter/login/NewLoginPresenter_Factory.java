/*
 * Dagger factory that builds a NewLoginPresenter: each get() pulls a DataManager from its
 * provider, passes it to the constructor, then runs the members injector on the new instance
 * before returning it.
 */
package com.zaltavik.capp.presenter.login;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewLoginPresenter_Factory implements Factory<NewLoginPresenter> {
  private final MembersInjector<NewLoginPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NewLoginPresenter_Factory(MembersInjector<NewLoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewLoginPresenter get() {
    // Constructor injection comes first and member injection runs on the built object, so each
    // get() call yields a new presenter.
    NewLoginPresenter instance = new NewLoginPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewLoginPresenter> create(
      MembersInjector<NewLoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewLoginPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
