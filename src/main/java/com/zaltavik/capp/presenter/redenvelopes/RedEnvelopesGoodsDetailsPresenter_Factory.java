/*
 * Creates RedEnvelopesGoodsDetailsPresenter instances for Dagger. get takes a DataManager from the
 * provider, passes it to the constructor and then runs the members injector on the new object, so
 * each call yields a fresh presenter. create is the static entry point that wires the two
 * dependencies into a factory.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopesGoodsDetailsPresenter_Factory implements Factory<RedEnvelopesGoodsDetailsPresenter> {
  private final MembersInjector<RedEnvelopesGoodsDetailsPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopesGoodsDetailsPresenter_Factory(
      MembersInjector<RedEnvelopesGoodsDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopesGoodsDetailsPresenter get() {
    RedEnvelopesGoodsDetailsPresenter presenter =
        new RedEnvelopesGoodsDetailsPresenter(mDataManagerProvider.get());
    // Member injection happens after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RedEnvelopesGoodsDetailsPresenter> create(
      MembersInjector<RedEnvelopesGoodsDetailsPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopesGoodsDetailsPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
