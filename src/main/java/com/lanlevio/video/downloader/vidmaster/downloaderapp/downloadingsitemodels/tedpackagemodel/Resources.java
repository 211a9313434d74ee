/*
 * Groups a list of H264 entries and one Hls object that Gson parses from a single JSON object.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resources {
    /**
     * Starts null and stays null when the key is absent, so getH264 can return null rather than an
     * empty list. The getter hands back the stored list itself.
     */
    @SerializedName("h264")
    @Expose
    private List<H264> h264 = null;

    public List<H264> getH264() {
        return h264;
    }

    public void setH264(List<H264> h264) {
        this.h264 = h264;
    }

    @SerializedName("hls")
    @Expose
    private Hls hls;

    public Hls getHls() {
        return hls;
    }

    public void setHls(Hls hls) {
        this.hls = hls;
    }

}
