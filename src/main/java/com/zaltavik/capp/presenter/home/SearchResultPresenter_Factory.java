/*
 * Builds SearchResultPresenter instances for Dagger. get() makes a new presenter from the
 * DataManager the provider currently returns, and passes it through the members injector before
 * returning it. create is a static shortcut to the constructor.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
    private final MembersInjector<SearchResultPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public SearchResultPresenter_Factory(
            MembersInjector<SearchResultPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SearchResultPresenter get() {
        // The constructor registers the RxBus listener, so each get() adds one bus subscription
        // for the new instance before its members are injected.
        SearchResultPresenter instance = new SearchResultPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchResultPresenter> create(
            MembersInjector<SearchResultPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SearchResultPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
