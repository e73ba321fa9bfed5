/*
 * Reads and writes string settings in the private preferences file "udaowuliu" through
 * MyApp.mContext, which must already be set.
 */
package com.example.udaowuliu.utiles;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.udaowuliu.MyApp;

/**
 * 所有设置都以文字存在 "udaowuliu" 里，没存过的键读出来是 ""
 */
public class SharedPreferenceUtil {

    private static SharedPreferences getSp() {
        return MyApp.mContext.getSharedPreferences("udaowuliu", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void SaveData(String key, int value) {
        // Ints are stored as text, so 5 becomes "5" and readers parse the result of getStringData
        // themselves.
        SaveData(key, String.valueOf(value));
    }

    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }
}
