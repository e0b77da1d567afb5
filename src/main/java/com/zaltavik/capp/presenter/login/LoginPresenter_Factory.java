/*
 * Creates a new LoginPresenter on each get(). It takes the DataManager from its provider at call
 * time, runs the constructor, and then lets the members injector fill the remaining injected
 * members. create only stores the two dependencies; nothing is built until get() is called.
 */
package com.zaltavik.capp.presenter.login;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginPresenter by constructor injection, then runs member injection on the new
 * instance.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(mDataManagerProvider.get());
    // Member injection needs the finished instance, so it has to follow the constructor. Members
    // filled here are still unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new LoginPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
