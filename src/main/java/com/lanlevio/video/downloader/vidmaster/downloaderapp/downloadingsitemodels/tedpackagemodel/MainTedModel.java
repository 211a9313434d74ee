package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a TED talk's metadata.json; the talks sit under "talks", which stays null when the
 * key is absent.
 */
public class MainTedModel {

    @SerializedName("talks")
    @Expose
    private List<Talk> talks = null;

    /**
     * Null, not empty, when "talks" is absent, so callers must check before iterating.
     */
    public List<Talk> getTalks() {
        return talks;
    }

}
