/*
 * Gson model for the reporting block, combining an enable flag with nested Tracking and ComScore
 * objects.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reporting {

    /**
     * Being a primitive, enable reads false when the key is absent, whereas tracking and comScore
     * stay null, so callers need null checks on those two.
     */
    @SerializedName("enable")
    @Expose
    private boolean enable;
    @SerializedName("tracking")
    @Expose
    private Tracking tracking;
    @SerializedName("comScore")
    @Expose
    private ComScore comScore;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public ComScore getComScore() {
        return comScore;
    }

    public void setComScore(ComScore comScore) {
        this.comScore = comScore;
    }

}
