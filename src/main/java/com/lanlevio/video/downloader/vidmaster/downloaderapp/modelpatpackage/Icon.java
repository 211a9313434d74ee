package com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One icon of a site; only its "url" is read.
 */
public class Icon {

    /**
     * Gson fills this from "url"; it stays null when the key is missing.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}
