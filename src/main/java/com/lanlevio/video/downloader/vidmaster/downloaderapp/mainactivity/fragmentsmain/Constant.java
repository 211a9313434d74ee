/*
 * Holds the preference keys that TinyDB stores the saved sites, site icons, bookmarks and a no-ads
 * flag under, plus two static lists that any screen can read.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import java.util.ArrayList;

/**
 * TinyDB keys and the saved-site lists shared by the home tab.
 */
public class Constant {
    public static final String No_ads = "No_ads";
    public static final String addsitesarray = "addsitesarray";
    public static final String addsitesicon = "addsitesicon";
    public static final String bookmarknames = "bookmarknames";
    public static final String bookmarkurls = "bookmarkurls";

    /**
     * Fragment_main.loadLists replaces this with the list it has just read, so it matches the
     * stored sites after each resume of the home tab.
     */
    public static ArrayList<String> addsitearraylist = new ArrayList<>();
    public static ArrayList<String> addsiteiconsarraylist = new ArrayList<>();
}
