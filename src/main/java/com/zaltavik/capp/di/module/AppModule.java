/*
 * Supplies the bindings that DaggerAppComponent wraps as singletons, building each object from the
 * ones passed in. RetrofitHelper wraps the two API interfaces, and DataManager combines the HTTP
 * and Realm helpers.
 */
package com.zaltavik.capp.di.module;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.HttpHelper;
import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.http.api.ApiService;
import com.zaltavik.capp.model.http.api.SuggestApi;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects: the application, the data helpers and the DataManager built from them.
 */
@Module
public class AppModule {

    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    ImplPreferencesHelper providePreferencesHelper() {
        // Neither this helper nor RealmHelper is given the application object; both are built with
        // no arguments.
        return new ImplPreferencesHelper();
    }

    @Provides
    @Singleton
    RealmHelper provideRealmHelper() {
        return new RealmHelper();
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper(ApiService apiService, SuggestApi suggestApi) {
        return new RetrofitHelper(apiService, suggestApi);
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        // No new object: the RetrofitHelper itself is handed out as HttpHelper, so code asking for
        // either type gets the same instance.
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, RealmHelper realmHelper) {
        return new DataManager(httpHelper, realmHelper);
    }
}
