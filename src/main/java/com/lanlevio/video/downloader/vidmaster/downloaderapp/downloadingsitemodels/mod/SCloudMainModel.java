package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.mod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a SoundCloud progressive stream answer; only the direct "url" is read.
 */
public class SCloudMainModel {

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * A null or empty url makes MainActivity show "No Video Detected" instead of the sheet.
     */
    public String getUrl() {
        return url;
    }

}
