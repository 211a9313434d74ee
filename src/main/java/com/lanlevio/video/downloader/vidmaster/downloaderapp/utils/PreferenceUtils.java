package com.lanlevio.video.downloader.vidmaster.downloaderapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the browser settings from the default SharedPreferences.
 */
public class PreferenceUtils {
    public static final String AD_BLOCK = "adblock";
    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Ad blocking is on unless the user turned it off.
     */
    public boolean getAdBlock() {
        // Defaults to true, so ads are blocked until the "adblock" key is stored as false.
        return preferences.getBoolean(AD_BLOCK, true);
    }
}
