/*
 * Dagger factory for FeedbackPresenter. get builds a new presenter from the provided DataManager
 * and applies member injection before returning it. create wraps the member injector and the
 * DataManager provider into a factory.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 意见反馈
 */
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final MembersInjector<FeedbackPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> membersInjector,
                                     Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The DataManager is fetched from the provider on every call, so each get returns a new
        // presenter.
        FeedbackPresenter instance = new FeedbackPresenter(mDataManagerProvider.get());
        // Injection happens only after construction, so the constructor cannot rely on any
        // injected fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new FeedbackPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
