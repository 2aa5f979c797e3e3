/*
 * Wraps the default shared preferences with string and int accessors, and stores objects as Gson
 * JSON strings. A missing string reads as null and a missing int as 0. getObj hands the stored
 * string to Gson, so an unwritten key and an object saved as null both read back as null.
 */
package com.sylabex.app.tasbihdigital.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * The app's shared preferences; objects are kept as JSON, and a null object reads back as null.
 */
public class PreferenceHelper {
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public PreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putObj(String key, Object obj) {
        putString(key, gson.toJson(obj));
    }

    public <T> T getObj(String key, Class<T> type) {
        return gson.fromJson(getString(key), type);
    }
}
