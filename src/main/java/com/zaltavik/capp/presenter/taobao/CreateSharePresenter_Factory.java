/*
 * Dagger factory for CreateSharePresenter. get() takes a DataManager from the provider, constructs
 * the presenter, and then runs member injection on the new instance. create() is the static entry
 * point the component uses to obtain this factory.
 */
package com.zaltavik.capp.presenter.taobao;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSharePresenter_Factory implements Factory<CreateSharePresenter> {

  private final MembersInjector<CreateSharePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CreateSharePresenter_Factory(MembersInjector<CreateSharePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CreateSharePresenter get() {
    CreateSharePresenter instance = new CreateSharePresenter(mDataManagerProvider.get());
    // Injection of members happens after the constructor, so injected fields are not available
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreateSharePresenter> create(MembersInjector<CreateSharePresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

      return new CreateSharePresenter_Factory(membersInjector, mDataManagerProvider);

  }
}
