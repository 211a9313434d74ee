/*
 * Gson model for the timeout object under ima, holding vast and video values as longs.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timeout {

    /**
     * Primitive longs default to 0 when a key is missing, so a zero can't be told apart from an
     * absent value.
     */
    @SerializedName("vast")
    @Expose
    private long vast;
    @SerializedName("video")
    @Expose
    private long video;

    public long getVast() {
        return vast;
    }

    public void setVast(long vast) {
        this.vast = vast;
    }

    public long getVideo() {
        return video;
    }

    public void setVideo(long video) {
        this.video = video;
    }

}
