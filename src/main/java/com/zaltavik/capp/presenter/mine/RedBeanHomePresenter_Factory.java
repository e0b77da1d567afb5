/*
 * Dagger factory for RedBeanHomePresenter: get builds the presenter with a DataManager taken from
 * the provider and then runs member injection on it. The static create method builds the factory
 * from both dependencies.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedBeanHomePresenter_Factory implements Factory<RedBeanHomePresenter> {
    private final MembersInjector<RedBeanHomePresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public RedBeanHomePresenter_Factory(
            MembersInjector<RedBeanHomePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public RedBeanHomePresenter get() {
        // Constructor injection happens before injectMembers, so any injected members are set only
        // after the constructor has run.
        RedBeanHomePresenter presenter = new RedBeanHomePresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RedBeanHomePresenter> create(
            MembersInjector<RedBeanHomePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new RedBeanHomePresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
