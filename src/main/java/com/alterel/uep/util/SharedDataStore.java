package com.alterel.uep.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Observable;

/**
 * Settings kept between starts in one SharedPreferences file: the device registration, the
 * signed-in user's token, account and password, and the values screens hand to each other
 * (hospital, province, city, picked ids). Every value is stored as text; observers hear the key
 * of each value put.
 */
public class SharedDataStore extends Observable {
    private static SharedDataStore instance;
    private final SharedPreferences preferences;

    private SharedDataStore(Context context) {
        preferences = context.getSharedPreferences("uep_shared", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each build a store. Must not run before
     * MainApplication.onCreate has set the instance.
     */
    public static synchronized SharedDataStore getInstance() {
        if (instance == null) {
            instance = new SharedDataStore(MainApplication.getContext());
        }
        return instance;
    }

    public void putValue(String key, Object value) {
        // A null value removes the key, so readString then gives null. commit writes to disk on
        // the calling thread before observers hear.
        preferences.edit().putString(key, value == null ? null : String.valueOf(value)).commit();
        setChanged();
        // Each put notifies once, so saveUserToken notifies three times.
        notifyObservers(key);
    }

    public String readString(String key) {
        return preferences.getString(key, null);
    }

    public int readInt(String key) {
        return CommonUtils.toInt(readString(key), 0);
    }

    public long readLong(String key) {
        return CommonUtils.toLong(readString(key), 0);
    }

    public void saveDeviceInfo(long deviceId, String deviceSecret, String deviceToken) {
        putValue("deviceId", deviceId);
        putValue("deviceSecret", deviceSecret);
        putValue("deviceToken", deviceToken);
    }

    /** -1 while the device is not registered. */
    public long getDeviceId() {
        // Also -1 for stored text that does not read as a number.
        return CommonUtils.toLong(readString("deviceId"), -1);
    }

    public String getDeviceSecret() {
        return readString("deviceSecret");
    }

    public String getDeviceToken() {
        return readString("deviceToken");
    }

    /** Drops the registration, so the next start registers the device again. */
    public void clearDeviceInfo() {
        // Unlike putValue, this does not notify observers.
        preferences.edit().remove("deviceId").remove("deviceSecret").remove("deviceToken").commit();
    }

    public void saveUserToken(long userId, String token, long expire) {
        putValue("userId", userId);
        putValue("token", token);
        putValue("expire", expire);
    }

    /** 0 while no user is signed in. */
    public long getUserId() {
        return readLong("userId");
    }

    public String getUserToken() {
        return readString("token");
    }

    public String getAccount() {
        return readString("account");
    }

    public String getPassword() {
        return readString("password");
    }

    public void saveFirstLogin(String firstLogin) {
        putValue("firstLogin", firstLogin);
    }

    public void setReadManual(String readManual) {
        putValue("readManual", readManual);
    }

    public String getReadManual() {
        return readString("readManual");
    }

    public void setAk(String ak) {
        putValue("ossAk", ak);
    }

    public void setSk(String sk) {
        putValue("ossSk", sk);
    }
}
