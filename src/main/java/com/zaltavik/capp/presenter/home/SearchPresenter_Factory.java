/*
 * Builds SearchPresenter instances for Dagger. Each get() constructs a new presenter with the
 * DataManager the provider returns at that moment, then runs the members injector on it before
 * returning it. create is a static shortcut to the constructor.
 */
package com.zaltavik.capp.presenter.home;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SearchPresenter get() {
        SearchPresenter instance = new SearchPresenter(mDataManagerProvider.get());
        // Members are injected only after construction, so any injected field is still unset while
        // the constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new SearchPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
