/*
 * Supplies NewMessagePresenter instances: each get pulls a DataManager from the provider, passes
 * it to the injecting constructor, then runs the members injector on the new object before
 * returning it. Nothing is cached, so every get builds a fresh presenter.
 */
package com.zaltavik.capp.presenter.message;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessagePresenter_Factory implements Factory<NewMessagePresenter> {
  private final MembersInjector<NewMessagePresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public NewMessagePresenter_Factory(
      MembersInjector<NewMessagePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewMessagePresenter get() {
    NewMessagePresenter presenter = new NewMessagePresenter(mDataManagerProvider.get());
    // Member injection has to follow construction because it works on the finished object.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewMessagePresenter> create(
      MembersInjector<NewMessagePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NewMessagePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
