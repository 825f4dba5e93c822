/*
 * Sends debug messages to Android's Log.d, with the key as the tag, but only while
 * AppConfig.debugMode is true.
 */
package com.alterel.uep.client.logger;

import android.util.Log;

import com.alterel.uep.util.AppConfig;

/**
 * Debug Log类，方便统一关闭调试输出
 */
public class DebugLogCat {

    private static final String TAG = "SJQ";

    private static boolean FLAG = true;

    public static void LogDbg(String key, String value) {
        if (AppConfig.debugMode) {
            Log.d(key, value);
        }
    }
}
