/*
 * Dagger factory that builds a new MyWebPresenter on each get call. It passes the DataManager from
 * mDataManagerProvider to the constructor, then runs membersInjector on the instance before
 * returning it, so member injection always follows construction. create only wraps the two
 * arguments in a new factory.
 */
package com.zaltavik.capp.presenter.web;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWebPresenter_Factory implements Factory<MyWebPresenter> {
  private final MembersInjector<MyWebPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MyWebPresenter_Factory(
      MembersInjector<MyWebPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyWebPresenter get() {
    MyWebPresenter instance = new MyWebPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyWebPresenter> create(
      MembersInjector<MyWebPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyWebPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
