/*
 * Dagger factory that builds a ChangeBodyWithCodePresenter. It takes a DataManager from its
 * provider, passes it to the constructor, and then runs member injection on the new instance. The
 * static create method wraps the two dependencies into a factory.
 */
package com.zaltavik.capp.presenter.mine;

import com.zaltavik.capp.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 手机验证码
 */
public final class ChangeBodyWithCodePresenter_Factory implements Factory<ChangeBodyWithCodePresenter> {
    private final MembersInjector<ChangeBodyWithCodePresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public ChangeBodyWithCodePresenter_Factory(MembersInjector<ChangeBodyWithCodePresenter> membersInjector,
                                               Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public ChangeBodyWithCodePresenter get() {
        // Each get call constructs a new presenter, asking the provider for a DataManager every
        // time.
        ChangeBodyWithCodePresenter instance =
                new ChangeBodyWithCodePresenter(mDataManagerProvider.get());
        // Member injection runs after the constructor has finished and before the instance is
        // returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ChangeBodyWithCodePresenter> create(
            MembersInjector<ChangeBodyWithCodePresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new ChangeBodyWithCodePresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
