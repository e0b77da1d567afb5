/*
 * Application-wide Dagger component built from AppModule and HttpModule; its provision methods are
 * the only bindings that a dependent component such as ActivityComponent can see.
 */
package com.zaltavik.capp.di.component;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.di.module.AppModule;
import com.zaltavik.capp.di.module.HttpModule;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    App getContext();

    DataManager getDataManager();

    RetrofitHelper retrofitHelper();

    RealmHelper realmHelper();

    ImplPreferencesHelper preferencesHelper();

}
