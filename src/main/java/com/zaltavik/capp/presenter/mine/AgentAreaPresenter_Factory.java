/*
 * Produces AgentAreaPresenter objects. Each get resolves a DataManager through the provider,
 * constructs the presenter with it, and then applies the members injector before handing the
 * presenter back. No presenter is reused, so two gets return two distinct instances.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentAreaPresenter_Factory implements Factory<AgentAreaPresenter> {
  private final MembersInjector<AgentAreaPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public AgentAreaPresenter_Factory(
      MembersInjector<AgentAreaPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AgentAreaPresenter get() {
    AgentAreaPresenter presenter = new AgentAreaPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AgentAreaPresenter> create(
      MembersInjector<AgentAreaPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AgentAreaPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
