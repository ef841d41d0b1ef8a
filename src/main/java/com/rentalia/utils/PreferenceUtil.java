/*
 * Wraps the app's SharedPreferences file "rentalia" with named read and write methods for login
 * data, the order being viewed, and the guide flag. Every string write goes through
 * savePreferenceString, and every string read defaults to "", so callers never see null for a
 * missing key.
 */
package com.rentalia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，保存在 SharedPreferences 中，重启后仍在。MyApplication.mSharedPreferences 也是它，
 * 各个 save/read 方法与 savePreferenceString 共用同一组键。
 */
public class PreferenceUtil {
    private final SharedPreferences preferences;

    /**
     * Private, so objects come only from getInstances.
     */
    private PreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("rentalia", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call, but every wrapper opens the same named file, so all of
     * them see the same data.
     */
    public static PreferenceUtil getInstances(Context context) {
        return new PreferenceUtil(context);
    }

    public void savePreferenceString(String key, String value) {
        // apply writes to disk in the background, while later reads in the same process see the
        // new value at once.
        preferences.edit().putString(key, value).apply();
    }

    private String read(String key) {
        // A missing key gives "", which RequestManager treats as "no token".
        return preferences.getString(key, "");
    }

    public void saveToken(String token) {
        savePreferenceString("token", token);
    }

    public String readToken() {
        return read("token");
    }

    public void saveUserName(String name) {
        savePreferenceString("nickname", name);
    }

    public String readUserName() {
        return read("nickname");
    }

    public void saveUserID(String userId) {
        savePreferenceString("userId", userId);
    }

    public void savePhone(String phone) {
        savePreferenceString("telephone", phone);
    }

    public String readPhone() {
        return read("telephone");
    }

    public void saveUserSex(String sex) {
        savePreferenceString("sex", sex);
    }

    public String readUserSex() {
        return read("sex");
    }

    public void saveLoginPwd(String pwd) {
        savePreferenceString("loginPwd", pwd);
    }

    public void saveWodeZuji(String zuji) {
        savePreferenceString("wodeZuji", zuji);
    }

    public void saveListInfo(String listInfo) {
        savePreferenceString("listInfo", listInfo);
    }

    public String readListInfo() {
        return read("listInfo");
    }

    /**
     * Stored as a boolean under its own key; it defaults to false until it is saved.
     */
    public void saveIsGuide(boolean isGuide) {
        preferences.edit().putBoolean("isGuide", isGuide).apply();
    }

    public boolean readIsGuide() {
        return preferences.getBoolean("isGuide", false);
    }
}
