/*
 * Dagger factory for InviteFriendPresenter. Each get call builds a new presenter from the
 * DataManager the provider supplies and then runs member injection on that instance before
 * returning it. The static create method wraps a members injector and a DataManager provider into
 * a new factory.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendPresenter_Factory implements Factory<InviteFriendPresenter> {
    private final MembersInjector<InviteFriendPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public InviteFriendPresenter_Factory(
            MembersInjector<InviteFriendPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public InviteFriendPresenter get() {
        InviteFriendPresenter instance = new InviteFriendPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<InviteFriendPresenter> create(
            MembersInjector<InviteFriendPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new InviteFriendPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
