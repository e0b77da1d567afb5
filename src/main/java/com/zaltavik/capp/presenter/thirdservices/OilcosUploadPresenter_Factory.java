/*
 * Dagger factory for OilcosUploadPresenter. get() builds a new presenter from the provider's
 * DataManager and then applies member injection, and create() is the static way to obtain the
 * factory from its two dependencies.
 */
package com.zaltavik.capp.presenter.thirdservices;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OilcosUploadPresenter_Factory implements Factory<OilcosUploadPresenter> {
  private final MembersInjector<OilcosUploadPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public OilcosUploadPresenter_Factory(
      MembersInjector<OilcosUploadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OilcosUploadPresenter get() {
    OilcosUploadPresenter presenter = new OilcosUploadPresenter(mDataManagerProvider.get());
    // Member injection needs the constructed instance, so it must follow the constructor call.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<OilcosUploadPresenter> create(
      MembersInjector<OilcosUploadPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new OilcosUploadPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
