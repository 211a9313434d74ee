/*
 * Gson model for the ima object inside the advertising block, holding an enable flag, a nested
 * Timeout and a url.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ima {

    @SerializedName("enable")
    @Expose
    private boolean enable;
    @SerializedName("timeout")
    @Expose
    private Timeout timeout;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a string,
     * number, map, list or null, and callers must check the type before use.
     */
    @SerializedName("url")
    @Expose
    private Object url;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Timeout getTimeout() {
        return timeout;
    }

    public void setTimeout(Timeout timeout) {
        this.timeout = timeout;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

}
