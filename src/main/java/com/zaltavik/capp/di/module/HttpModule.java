/*
 * Builds the networking objects that DaggerAppComponent caches. provideClient makes one client,
 * and the two named Retrofit methods each combine that client with a base URL. provideApiService
 * and provideSuggestApi turn those Retrofits into the API interfaces, while createRetrofit holds
 * the settings both Retrofits share.
 */
package com.zaltavik.capp.di.module;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltavik.capp.R;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.http.api.ApiService;
import com.zaltavik.capp.model.http.api.SuggestApi;
import com.zaltavik.capp.model.prefs.ImplPreferencesHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP stack: one OkHttpClient that sends the signed-in user's token as header "token", a Retrofit
 * for the app API (R.string.api_base_url) and one for search suggestions
 * (R.string.suggest_base_url).
 */
@Module
public class HttpModule {

    /**
     * Qualifier names that keep the two Retrofit bindings apart, since both have type Retrofit; a
     * provider and its consumer must use the same name.
     */
    static final String API = "api";
    static final String SUGGEST = "suggest";

    @Provides
    @Singleton
    OkHttpClient provideClient(final ImplPreferencesHelper preferencesHelper) {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request rather than once, so a token saved after
                    // the client was built is sent too; a null or empty token leaves the request
                    // without the header.
                    String token = preferencesHelper.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        // header() replaces any existing "token" header on the request instead of
                        // adding a second one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Provides
    @Singleton
    @Named(API)
    Retrofit provideApiRetrofit(OkHttpClient client) {
        // The base URL comes from a string resource via App.getInstance(), so the App must exist
        // before this binding is first requested.
        return createRetrofit(client, App.getInstance().getString(R.string.api_base_url));
    }

    @Provides
    @Singleton
    @Named(SUGGEST)
    Retrofit provideSuggestRetrofit(OkHttpClient client) {
        return createRetrofit(client, App.getInstance().getString(R.string.suggest_base_url));
    }

    @Provides
    @Singleton
    ApiService provideApiService(@Named(API) Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    SuggestApi provideSuggestApi(@Named(SUGGEST) Retrofit retrofit) {
        return retrofit.create(SuggestApi.class);
    }

    /**
     * Callbacks of enqueued calls (SuggestApi) run on the main thread, where they touch views, as
     * Retrofit does on Android by default.
     */
    private Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
