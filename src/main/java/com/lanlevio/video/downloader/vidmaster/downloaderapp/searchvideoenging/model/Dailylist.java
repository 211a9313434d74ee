/*
 * Gson fills these three read-only fields from one Dailymotion search hit; any key missing from
 * the JSON leaves its field null.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Dailymotion search hit with the requested fields id, thumbnail_url and title.
 */
public class Dailylist {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

}
