package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper of a Dailymotion video search; the hits sit under "list", which stays null when the
 * key is absent.
 */
public class MainSearchDailyModel {
    @SerializedName("list")
    @Expose
    private ArrayList<Dailylist> list = null;

    /**
     * Null when the response has no "list" key; an empty JSON array gives an empty list instead.
     */
    public ArrayList<Dailylist> getList() {
        return list;
    }

}
