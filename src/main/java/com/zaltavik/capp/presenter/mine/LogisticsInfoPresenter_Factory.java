/*
 * Dagger factory for LogisticsInfoPresenter. get creates a presenter with a DataManager from the
 * provider and runs member injection on it before returning it. create builds the factory from
 * those same two dependencies.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 物流信息
 */
public final class LogisticsInfoPresenter_Factory implements Factory<LogisticsInfoPresenter> {
    private final MembersInjector<LogisticsInfoPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public LogisticsInfoPresenter_Factory(MembersInjector<LogisticsInfoPresenter> membersInjector,
                                          Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public LogisticsInfoPresenter get() {
        // Each call builds a new presenter and requests a DataManager from the provider again.
        LogisticsInfoPresenter instance = new LogisticsInfoPresenter(mDataManagerProvider.get());
        // Member injection runs after construction, so injected fields are not yet set inside the
        // constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LogisticsInfoPresenter> create(
            MembersInjector<LogisticsInfoPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new LogisticsInfoPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
