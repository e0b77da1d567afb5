/*
 * Creates MyTeamPresenter objects for Dagger. get asks the provider for a DataManager, constructs
 * a new presenter with it, runs the members injector over the result and returns it. create is the
 * static way to build the factory from those two dependencies.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTeamPresenter_Factory implements Factory<MyTeamPresenter> {
  private final MembersInjector<MyTeamPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public MyTeamPresenter_Factory(
      MembersInjector<MyTeamPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyTeamPresenter get() {
    MyTeamPresenter presenter = new MyTeamPresenter(mDataManagerProvider.get());
    // Members injection happens after the constructor because it needs the instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyTeamPresenter> create(
      MembersInjector<MyTeamPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MyTeamPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
