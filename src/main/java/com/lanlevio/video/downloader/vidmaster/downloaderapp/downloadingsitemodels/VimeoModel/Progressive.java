package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One progressive (single-file mp4) stream of a Vimeo clip: its url and its quality label, such as
 * "720p".
 */
public class Progressive {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("quality")
    @Expose
    private String quality;

    /**
     * MainActivity uses the url of the first entry whatever its quality label.
     */
    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }

}
