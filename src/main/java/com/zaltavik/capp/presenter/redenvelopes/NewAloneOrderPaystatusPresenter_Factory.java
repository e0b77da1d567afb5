/*
 * Supplies NewAloneOrderPaystatusPresenter instances for Dagger. It holds the member injector and
 * the DataManager provider passed to its constructor or to create. get() builds a fresh presenter
 * with the provider's DataManager on each call and then applies member injection, so this class
 * caches no instance.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAloneOrderPaystatusPresenter_Factory
        implements Factory<NewAloneOrderPaystatusPresenter> {
  private final MembersInjector<NewAloneOrderPaystatusPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NewAloneOrderPaystatusPresenter_Factory(
      MembersInjector<NewAloneOrderPaystatusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewAloneOrderPaystatusPresenter get() {
    NewAloneOrderPaystatusPresenter instance =
        new NewAloneOrderPaystatusPresenter(mDataManagerProvider.get());
    // This runs after construction, so nothing it sets is available to the presenter's
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewAloneOrderPaystatusPresenter> create(
      MembersInjector<NewAloneOrderPaystatusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewAloneOrderPaystatusPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
