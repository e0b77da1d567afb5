/*
 * Dagger Factory that builds a RedEnvelopessGoodsListPresenter from a DataManager provider and
 * then runs member injection on it.
 */
package com.zaltavik.capp.presenter.redenvelopes;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopessGoodsListPresenter_Factory implements Factory<RedEnvelopessGoodsListPresenter> {
  private final MembersInjector<RedEnvelopessGoodsListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public RedEnvelopessGoodsListPresenter_Factory(
      MembersInjector<RedEnvelopessGoodsListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RedEnvelopessGoodsListPresenter get() {
    // Each get call constructs a new presenter, so each call also opens a new event bus
    // subscription in the presenter's constructor.
    RedEnvelopessGoodsListPresenter instance =
        new RedEnvelopessGoodsListPresenter(mDataManagerProvider.get());
    // Member injection runs after the constructor, so anything it sets is not yet present while
    // the constructor registers its event listener.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RedEnvelopessGoodsListPresenter> create(
          MembersInjector<RedEnvelopessGoodsListPresenter> membersInjector,
          Provider<DataManager> mDataManagerProvider) {
    return new RedEnvelopessGoodsListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
