package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stream of the "240" quality: its MIME type and url (an .mp4 file or an HLS playlist).
 */
public class _240 {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    public String getType() {
        return type;
    }

    /**
     * MainActivity offers this url only when it contains ".mp4"; other urls are passed over.
     */
    public String getUrl() {
        return url;
    }

}
