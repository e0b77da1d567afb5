/*
 * Dagger factory for HomePresenter. Each get call builds a new presenter from the DataManager the
 * provider supplies and then runs member injection on it. The static create method wraps a members
 * injector and a DataManager provider into a new factory.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public HomePresenter_Factory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public HomePresenter get() {
        // The constructor runs first, so the presenter's bus subscription already exists when
        // member injection starts.
        HomePresenter instance = new HomePresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new HomePresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
