package com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small store over the default SharedPreferences; a string list is kept as one string joined by
 * a separator that urls and titles don't contain.
 */
public class TinyDB {
    /**
     * Changing this makes lists saved with the old separator read back as a single element.
     */
    private static final String SEPARATOR = "‚‗‚";
    private SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Always a new list, empty when nothing is stored under key.
     */
    public ArrayList<String> getListString(String key) {
        String joined = preferences.getString(key, "");
        // An absent key reads as an empty list.
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> stringList) {
        // apply() writes in the background, but later reads in this process already see the new
        // value. An element containing SEPARATOR reads back as two elements.
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, stringList)).apply();
    }
}
