/*
 * Builds the application-wide object graph by hand: each binding is a factory that calls the
 * matching module method, wrapped so the object is made once per component. initialize() wires the
 * factories into a chain from the preferences helper through the OkHttpClient, the two Retrofits
 * and their API interfaces to RetrofitHelper, HttpHelper and finally DataManager. The accessor
 * methods just read points on that chain. Nothing is built until an accessor first runs, so the
 * first getDataManager() call creates every object below it.
 */
package com.zaltavik.capp.di.component;

import com.zaltavik.capp.app.App;
import com.zaltavik.capp.di.module.AppModule;
import com.zaltavik.capp.di.module.AppModule_ProvideApplicationContextFactory;
import com.zaltavik.capp.di.module.AppModule_ProvideDataManagerFactory;
import com.zaltavik.capp.di.module.AppModule_ProvideHttpHelperFactory;
import com.zaltavik.capp.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.zaltavik.capp.di.module.AppModule_ProvideRealmHelperFactory;
import com.zaltavik.capp.di.module.AppModule_ProvideRetrofitHelperFactory;
import com.zaltavik.capp.di.module.HttpModule;
import com.zaltavik.capp.di.module.HttpModule_ProvideApiRetrofitFactory;
import com.zaltavik.capp.di.module.HttpModule_ProvideApiServiceFactory;
import com.zaltavik.capp.di.module.HttpModule_ProvideClientFactory;
import com.zaltavik.capp.di.module.HttpModule_ProvideSuggestApiFactory;
import com.zaltavik.capp.di.module.HttpModule_ProvideSuggestRetrofitFactory;
import com.zaltavik.capp.model.DataManager;
import com.zaltavik.capp.model.dp.RealmHelper;
import com.zaltavik.capp.model.http.HttpHelper;
import com.zaltavik.capp.model.http.RetrofitHelper;
import com.zaltavik.capp.model.http.api.ApiService;
import com.zaltavik.capp.model.http.api.SuggestApi;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * AppComponent over AppModule and HttpModule. Every binding is @Singleton, so each provider is
 * wrapped in a ScopedProvider and the object is created once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<ImplPreferencesHelper> providePreferencesHelperProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideApiRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<Retrofit> provideSuggestRetrofitProvider;

  private Provider<SuggestApi> provideSuggestApiProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory receives its dependency's provider field at
   * creation time, so that field must already be assigned. A still-null field would trip the
   * factory's assert or, with assertions disabled, throw a NullPointerException on the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.providePreferencesHelperProvider =
        ScopedProvider.create(AppModule_ProvidePreferencesHelperFactory.create(builder.appModule));
    // One client serves both Retrofits, so the api and suggest calls share its token header,
    // timeouts and connection pool.
    this.provideClientProvider =
        ScopedProvider.create(
            HttpModule_ProvideClientFactory.create(builder.httpModule, providePreferencesHelperProvider));
    this.provideApiRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideApiRetrofitFactory.create(builder.httpModule, provideClientProvider));
    this.provideApiServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideApiServiceFactory.create(builder.httpModule, provideApiRetrofitProvider));
    this.provideSuggestRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideSuggestRetrofitFactory.create(builder.httpModule, provideClientProvider));
    this.provideSuggestApiProvider =
        ScopedProvider.create(
            HttpModule_ProvideSuggestApiFactory.create(builder.httpModule, provideSuggestRetrofitProvider));
    this.provideRetrofitHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideRetrofitHelperFactory.create(
                builder.appModule, provideApiServiceProvider, provideSuggestApiProvider));
    // HttpHelper comes from the RetrofitHelper provider, and AppModule returns that same object,
    // so retrofitHelper() and the HttpHelper inside DataManager are one instance.
    this.provideHttpHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, provideRetrofitHelperProvider));
    this.provideRealmHelperProvider =
        ScopedProvider.create(AppModule_ProvideRealmHelperFactory.create(builder.appModule));
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                provideRealmHelperProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // A first call walks the whole chain: DataManager needs HttpHelper and RealmHelper, HttpHelper
    // needs RetrofitHelper, and RetrofitHelper needs ApiService and SuggestApi. Each API is built
    // from its Retrofit on top of the shared OkHttpClient and ImplPreferencesHelper; later calls
    // return the cached DataManager.
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return provideRealmHelperProvider.get();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return providePreferencesHelperProvider.get();
  }

  /**
   * appModule is required; httpModule defaults to a new HttpModule().
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Each call creates a new component with its own cached objects, though later components reuse
     * the same module instances, including the HttpModule stored here on the first call.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here at once rather than being left for build() to report as unset.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
