/*
 * Dagger factory for MainPresenter. Each get call builds a new presenter from the DataManager the
 * provider supplies and then runs member injection on it. The static create method wraps a members
 * injector and a DataManager provider into a new factory.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        // The constructor subscribes to the bus before member injection runs on the instance.
        MainPresenter instance = new MainPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new MainPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
