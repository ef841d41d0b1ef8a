/*
 * Application subclass that holds the app-wide instance and creates the shared preference wrapper
 * at start-up.
 */
package com.rentalia.utils.mianUtils;

import android.app.Application;

import com.rentalia.utils.PreferenceUtil;

public class MyApplication extends Application {
    /**
     * Set in onCreate; before that both getInstance and mSharedPreferences return null.
     */
    private static MyApplication instance;
    /**
     * 全局的本地存储：登录信息、是否同意过协议、足迹和当前查看的订单。
     */
    public static PreferenceUtil mSharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharedPreferences = PreferenceUtil.getInstances(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
