/*
 * Gson binding for a JSON object that mixes numbers, text and two untyped values. Gson writes the
 * fields by reflection through the default constructor, and the accessors pass values through
 * unchanged.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Email {

    @SerializedName("timecode")
    @Expose
    private long timecode;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds: a map for an object, a list for an
     * array, a Double for a number, or else a String or Boolean, and callers must cast.
     */
    @SerializedName("position")
    @Expose
    private Object position;
    @SerializedName("custom_logo")
    @Expose
    private Object customLogo;
    @SerializedName("allow_skip")
    @Expose
    private long allowSkip;
    @SerializedName("text")
    @Expose
    private String text;

    public long getTimecode() {
        return timecode;
    }

    public void setTimecode(long timecode) {
        this.timecode = timecode;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getCustomLogo() {
        return customLogo;
    }

    public void setCustomLogo(Object customLogo) {
        this.customLogo = customLogo;
    }

    public long getAllowSkip() {
        return allowSkip;
    }

    public void setAllowSkip(long allowSkip) {
        this.allowSkip = allowSkip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
