/*
 * Gson binding for a flags JSON object with seven numeric fields and one string. Each long field
 * falls back to 0 when its key is missing or null, so a 0 read here can mean either the value 0 or
 * no data. The setters accept any value without range checks.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flags {

    @SerializedName("dnt")
    @Expose
    private long dnt;
    /**
     * This is the only String member. Gson accepts a JSON number under this key and stores it as
     * its text, while an object or array makes parsing fail.
     */
    @SerializedName("preload_video")
    @Expose
    private String preloadVideo;
    /**
     * A JSON value of 2.0 parses to 2, but 2.5 makes parsing fail because it is not a whole
     * number.
     */
    @SerializedName("plays")
    @Expose
    private long plays;
    @SerializedName("webp")
    @Expose
    private long webp;
    @SerializedName("flash_hls")
    @Expose
    private long flashHls;
    @SerializedName("log_to_es")
    @Expose
    private long logToEs;
    @SerializedName("partials")
    @Expose
    private long partials;
    @SerializedName("autohide_controls")
    @Expose
    private long autohideControls;

    public long getDnt() {
        return dnt;
    }

    public void setDnt(long dnt) {
        this.dnt = dnt;
    }

    public String getPreloadVideo() {
        return preloadVideo;
    }

    public void setPreloadVideo(String preloadVideo) {
        this.preloadVideo = preloadVideo;
    }

    public long getPlays() {
        return plays;
    }

    public void setPlays(long plays) {
        this.plays = plays;
    }

    public long getWebp() {
        return webp;
    }

    public void setWebp(long webp) {
        this.webp = webp;
    }

    public long getFlashHls() {
        return flashHls;
    }

    public void setFlashHls(long flashHls) {
        this.flashHls = flashHls;
    }

    public long getLogToEs() {
        return logToEs;
    }

    public void setLogToEs(long logToEs) {
        this.logToEs = logToEs;
    }

    public long getPartials() {
        return partials;
    }

    public void setPartials(long partials) {
        this.partials = partials;
    }

    public long getAutohideControls() {
        return autohideControls;
    }

    public void setAutohideControls(long autohideControls) {
        this.autohideControls = autohideControls;
    }

}
