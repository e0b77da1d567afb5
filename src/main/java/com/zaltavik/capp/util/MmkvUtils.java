/*
 * Keeps the topped-up phone numbers as one JSON array of string maps under a single preferences
 * key, read and rewritten whole on each save; the behaviour-detail key is only removed here.
 * readRecords feeds both the prefix lookup and the save, and the save puts each number at index 0,
 * so list order is recency. Writes use apply(), so they reach disk asynchronously.
 */
package com.zaltavik.capp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltavik.capp.app.App;
import com.zaltavik.capp.model.bean.response.TelephoneChargesResponBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small local records kept on the device (SharedPreferences): the behaviour log waiting for
 * upload and the phone numbers topped up before.
 */
public class MmkvUtils {

    private static final String PREFS_NAME = "capp_records";
    private static final String KEY_BEHAVIOR_DETAIL = "behavior_detail";
    private static final String KEY_RECHARGE_PHONEBILL = "recharge_phonebill_record";

    /**
     * Needs the App instance to exist before any call.
     */
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void clearBehaviorDetail() {
        prefs().edit().remove(KEY_BEHAVIOR_DETAIL).apply();
    }

    public static void clearRechargePhonebillRecord() {
        prefs().edit().remove(KEY_RECHARGE_PHONEBILL).apply();
    }

    /**
     * @return the saved numbers starting with phonePrefix, most recent first, each with its
     * mobile and mobile_home_location.
     */
    public static List<TelephoneChargesResponBean> getRechargePhonebillRecord(String phonePrefix) {
        List<TelephoneChargesResponBean> result = new ArrayList<>();
        // A null prefix becomes "", which every number starts with, so all records are returned.
        String prefix = phonePrefix == null ? "" : phonePrefix;
        Gson gson = new Gson();
        for (Map<String, String> record : readRecords()) {
            String mobile = record.get("mobile");
            if (mobile != null && mobile.startsWith(prefix)) {
                // The map goes back through JSON so the bean gets its fields by the keys "mobile"
                // and "mobile_home_location".
                result.add(gson.fromJson(gson.toJson(record), TelephoneChargesResponBean.class));
            }
        }
        return result;
    }

    /**
     * Saves a topped-up number at the front; an earlier record of the same number is replaced.
     */
    public static void setRechargePhonebillRecord(String mobile, String homeLocation) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        List<Map<String, String>> records = readRecords();
        // Walks backwards so a removal does not shift the next entry past the index; duplicates at
        // 1 and 2 are both removed.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (mobile.equals(records.get(i).get("mobile"))) {
                records.remove(i);
            }
        }
        Map<String, String> record = new HashMap<>();
        record.put("mobile", mobile);
        record.put("mobile_home_location", homeLocation);
        records.add(0, record);
        prefs().edit().putString(KEY_RECHARGE_PHONEBILL, new Gson().toJson(records)).apply();
    }

    private static List<Map<String, String>> readRecords() {
        String json = prefs().getString(KEY_RECHARGE_PHONEBILL, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<Map<String, String>> records = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        // Gson gives null for stored JSON "null"; callers get a list they can change.
        return records == null ? new ArrayList<Map<String, String>>() : records;
    }
}
