/*
 * Stores the app's boolean flags, an int counter, a long value, a token string, location strings
 * and two search-history strings as key-value pairs in one private SharedPreferences file. The
 * constructor opens the file once, and every getter and setter then works on that same instance.
 * Each setter writes one key and commits it with apply(). Each getter returns false, 0 or "" when
 * its key is absent. SearchResultActivity stores its two search histories here as JSON arrays of
 * strings.
 */
package com.zaltavik.capp.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.capp.app.App;

import javax.inject.Inject;

/**
 * The app's settings and small local state, kept in SharedPreferences.
 */
public class ImplPreferencesHelper {

    /**
     * Name of the preferences file. Every key below lives in this one file, so renaming it starts
     * all values over from their defaults.
     */
    private static final String SHAREDPREFERENCES_NAME = "my_sp";

    /**
     * These strings are the keys stored on the device. Renaming one leaves the value under the old
     * key unreachable, and the getter falls back to its default.
     */
    private static final String IS_FIRST = "is_first";
    private static final String IS_ACCEP_AGREEMENT = "is_accep_agreement";
    private static final String IS_VERSION = "is_version";
    private static final String IS_SHOW_ALERT_POPUP = "is_show_alert_popup";
    private static final String ALERT_SHOW_COUNT = "alert_show_count";
    private static final String ALERT_SHOW_MILLS = "alert_show_mills";
    private static final String TOKEN = "token";
    private static final String LOCATION_PERMISSIONS = "location_permissions";
    private static final String SELECTED_ADDRESS = "selected_address";
    private static final String SELECTED_ADDRESS_ID = "selected_address_id";
    private static final String PROVINCE_CODE = "province_code";
    private static final String CITY_CODE = "city_code";
    private static final String DISTRICT_CODE = "district_code";
    private static final String CURRENT_PROVINCE = "current_province";
    private static final String CURRENT_CITY = "current_city";
    private static final String CURRENT_DISTRICT = "current_district";
    private static final String CURRENT_ADDRESS = "current_address";
    private static final String HISTORY_WORD = "history_word";
    private static final String RED_ENVELOPES_HISTORY_WORD = "red_envelopes_history_word";

    /**
     * Opened once in the constructor. Every read and write goes through this instance, so values
     * set through one helper are visible to another helper over the same file.
     */
    private final SharedPreferences mSPrefs;

    @Inject
    public ImplPreferencesHelper() {
        // Needs App.getInstance() to be set when the helper is built. MODE_PRIVATE keeps the file
        // to this app.
        mSPrefs = App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * false until the guide has been seen (GuideActivity sets it); WelcomeActivity opens the guide while false.
     */
    public boolean getIsFirst() {
        // Defaults to false, so a fresh install reads as "not yet set".
        return mSPrefs.getBoolean(IS_FIRST, false);
    }

    public void setIsFirst(boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        mSPrefs.edit().putBoolean(IS_FIRST, value).apply();
    }

    public boolean getIsAccepAgreement() {
        return mSPrefs.getBoolean(IS_ACCEP_AGREEMENT, false);
    }

    public void setIsAccepAgreement(boolean value) {
        mSPrefs.edit().putBoolean(IS_ACCEP_AGREEMENT, value).apply();
    }

    public boolean getIsVersion() {
        return mSPrefs.getBoolean(IS_VERSION, false);
    }

    public void setIsVersion(boolean value) {
        mSPrefs.edit().putBoolean(IS_VERSION, value).apply();
    }

    public boolean getIsShowAlertPopup() {
        return mSPrefs.getBoolean(IS_SHOW_ALERT_POPUP, false);
    }

    public void setIsShowAlertPopup(boolean value) {
        mSPrefs.edit().putBoolean(IS_SHOW_ALERT_POPUP, value).apply();
    }

    public int getAlertShowCount() {
        // Defaults to 0 when never written.
        return mSPrefs.getInt(ALERT_SHOW_COUNT, 0);
    }

    public void setAlertShowCount(int value) {
        mSPrefs.edit().putInt(ALERT_SHOW_COUNT, value).apply();
    }

    public long getAlertShowMills() {
        // A long defaulting to 0 when never written. Callers must treat 0 as "no value stored".
        return mSPrefs.getLong(ALERT_SHOW_MILLS, 0);
    }

    public void setAlertShowMills(long value) {
        mSPrefs.edit().putLong(ALERT_SHOW_MILLS, value).apply();
    }

    public String getToken() {
        // An absent token reads as "" rather than null, so callers test for emptiness, not for
        // null.
        return mSPrefs.getString(TOKEN, "");
    }

    public void setToken(String value) {
        mSPrefs.edit().putString(TOKEN, value).apply();
    }

    public void setLocationPermissions(boolean value) {
        mSPrefs.edit().putBoolean(LOCATION_PERMISSIONS, value).apply();
    }

    public void saveSelectedAddress(String value) {
        mSPrefs.edit().putString(SELECTED_ADDRESS, value).apply();
    }

    public void saveSelectedAddressId(String value) {
        mSPrefs.edit().putString(SELECTED_ADDRESS_ID, value).apply();
    }

    public void saveProvinceCode(String value) {
        mSPrefs.edit().putString(PROVINCE_CODE, value).apply();
    }

    public void saveCityCode(String value) {
        mSPrefs.edit().putString(CITY_CODE, value).apply();
    }

    public void saveDistrictCode(String value) {
        mSPrefs.edit().putString(DISTRICT_CODE, value).apply();
    }

    public void saveCurrentProvince(String value) {
        mSPrefs.edit().putString(CURRENT_PROVINCE, value).apply();
    }

    public void saveCurrentCity(String value) {
        mSPrefs.edit().putString(CURRENT_CITY, value).apply();
    }

    public void saveCurrentDistrict(String value) {
        mSPrefs.edit().putString(CURRENT_DISTRICT, value).apply();
    }

    public void saveCurrentAddress(String value) {
        mSPrefs.edit().putString(CURRENT_ADDRESS, value).apply();
    }

    public String getCurrentAddress() {
        // Defaults to "" when no address has been saved.
        return mSPrefs.getString(CURRENT_ADDRESS, "");
    }

    /**
     * One string holding the whole history. SearchResultActivity writes a JSON array here with the
     * newest word first, and rewrites the whole list on each search.
     */
    public void saveHistoryWord(String value) {
        mSPrefs.edit().putString(HISTORY_WORD, value).apply();
    }

    public String getHistoryWord() {
        return mSPrefs.getString(HISTORY_WORD, "");
    }

    /**
     * History kept apart from the general one; SearchResultActivity reads and writes it when
     * search_type is 2.
     */
    public void saveRedEnvelopesHistoryWord(String value) {
        mSPrefs.edit().putString(RED_ENVELOPES_HISTORY_WORD, value).apply();
    }

    public String getRedEnvelopesHistoryWord() {
        return mSPrefs.getString(RED_ENVELOPES_HISTORY_WORD, "");
    }
}
