package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a Dailymotion video's metadata: its title, poster image and the streams per
 * quality. Each field stays null when its key is absent.
 */
public class MainDailyModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_url")
    @Expose
    private String posterUrl;
    @SerializedName("qualities")
    @Expose
    private Qualities qualities;

    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    /**
     * Null when "qualities" is absent. MainActivity's scan then throws inside its catch and offers
     * no video.
     */
    public Qualities getQualities() {
        return qualities;
    }

}
