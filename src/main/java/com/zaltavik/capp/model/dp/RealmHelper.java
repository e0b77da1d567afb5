/*
 * Keeps one UserInfoResponBean under a single key of a private SharedPreferences file, converting
 * it to and from JSON with one Gson instance. Insert overwrites the previous user, get parses the
 * text again on every call so each caller receives its own object, and delete removes the key so
 * later gets return null.
 */
package com.zaltavik.capp.model.dp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.UserInfoResponBean;

import javax.inject.Inject;

/**
 * Local store of the signed-in user, kept as JSON in SharedPreferences.
 */
public class RealmHelper {

    private static final String DB_NAME = "user_info";
    /**
     * The only key the file uses, and all three methods read or write it, so renaming it makes any
     * user already stored unreachable.
     */
    private static final String USER_INFO = "user_info_respon_bean";

    private final SharedPreferences mSPrefs;
    private final Gson mGson = new Gson();

    @Inject
    public RealmHelper() {
        // Reads the App singleton during construction, so App.getInstance() must already be set
        // before this helper is injected.
        mSPrefs = App.getInstance().getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null when nobody is signed in.
     */
    public UserInfoResponBean getUserInfoResponBean() {
        String json = mSPrefs.getString(USER_INFO, null);
        return json == null ? null : mGson.fromJson(json, UserInfoResponBean.class);
    }

    public void insertUserInfoResponBean(UserInfoResponBean bean) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right afterwards already sees the new user. Passing null stores the JSON text null,
        // which get turns back into null.
        mSPrefs.edit().putString(USER_INFO, mGson.toJson(bean)).apply();
    }

    public void deleteUserInfoResponBean() {
        mSPrefs.edit().remove(USER_INFO).apply();
    }
}
