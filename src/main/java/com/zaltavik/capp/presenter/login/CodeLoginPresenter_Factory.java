/*
 * Builds a CodeLoginPresenter on each get(): it takes a DataManager from the provider, passes it
 * to the constructor, then runs the members injector on the new instance before returning it.
 * create() is the static way to obtain such a factory from the two collaborators.
 */
package com.zaltavik.capp.presenter.login;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
  private final MembersInjector<CodeLoginPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CodeLoginPresenter_Factory(
      MembersInjector<CodeLoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CodeLoginPresenter get() {
    CodeLoginPresenter instance = new CodeLoginPresenter(mDataManagerProvider.get());
    // Member injection works on a finished object, so it has to follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CodeLoginPresenter> create(
      MembersInjector<CodeLoginPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CodeLoginPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
