/*
 * Carries four values that Gson reads from one JSON object: three plain strings and a nested
 * MaiTargeting object, each exposed through an unchecked getter and setter.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hls {
    @SerializedName("adUrl")
    @Expose
    private String adUrl;


    /**
     * Parsed as its own object, and null when the key is absent, so callers must check for null
     * before using it.
     */
    @SerializedName("maiTargeting")
    @Expose
    private MaiTargeting maiTargeting;
    @SerializedName("stream")
    @Expose
    private String stream;
    /**
     * A String, so if the JSON holds an object or array under this key, Gson fails the parse
     * instead of storing it.
     */
    @SerializedName("metadata")
    @Expose
    private String metadata;
    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public MaiTargeting getMaiTargeting() {
        return maiTargeting;
    }

    public void setMaiTargeting(MaiTargeting maiTargeting) {
        this.maiTargeting = maiTargeting;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
