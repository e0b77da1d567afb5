/*
 * Dagger factory for MyCollectionPresenter. get constructs a presenter from the provided
 * DataManager and runs member injection before returning it. create builds a factory from the
 * member injector and the provider.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 我的收藏
 */

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
    private final MembersInjector<MyCollectionPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public MyCollectionPresenter_Factory(MembersInjector<MyCollectionPresenter> membersInjector,
                                         Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MyCollectionPresenter get() {
        // Each call creates a new presenter and fetches a DataManager from the provider again.
        MyCollectionPresenter instance = new MyCollectionPresenter(mDataManagerProvider.get());
        // Injection follows construction, so fields set by the injector are available only after
        // the constructor returns.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MyCollectionPresenter> create(
            MembersInjector<MyCollectionPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new MyCollectionPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
