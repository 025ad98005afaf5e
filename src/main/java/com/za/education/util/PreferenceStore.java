package com.za.education.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.za.education.Safety114Application;

public class PreferenceStore {

    private static PreferenceStore instance;

    private SharedPreferences prefs;

    /**
     * Every key lives in one private file named "one2paymerchant". Renaming it makes all
     * previously stored values unreadable.
     */
    private PreferenceStore() {
        super();
        this.prefs = Safety114Application.getInstance().getSharedPreferences("one2paymerchant", Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized, unlike PermissionRequester.getInstance.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }


    /**
     * 保存基本数据信息
     *
     * @param key  存入的key
     * @param value 存入的数据
     * @return 是否写入成功
     */
    public boolean putBoolean(String key, boolean value) {
        // commit() writes synchronously and blocks the caller. The result is false if the write to
        // disk fails.
        return prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存字符串信息
     *
     * @param key  存入的key
     * @param value 存入的数据
     * @return 是否写入成功
     */
    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /**
     * 保存基本数据信息
     *
     * @param key  存入的key
     * @param value 存入的数据
     * @return 是否写入成功
     */

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    /**
     * 取出基本数据信息
     *
     * @param key 存入的数据时的名称，作为重要的值
     * @return 根据存入的数据类型，返回相应的数据信息
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        // The second argument is the default returned when the key is absent. A key stored under
        // another type throws ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 取出字符串信息
     *
     * @param key 存入的数据时的名称，作为重要的值
     * @return 根据存入的数据类型，返回相应的数据信息
     */
    public String getString(String key, String defaultValue) {
        // Returns the given default, which may be null, when the key is absent.
        return prefs.getString(key, defaultValue);
    }

    /**
     * 取出整数信息
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
