package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a Vimeo player config: the "request" part holds the stream files and "video" the
 * clip's details. Each field stays null when its key is absent.
 */
public class MainVimeoModel {

    @SerializedName("request")
    @Expose
    private Request request;
    @SerializedName("video")
    @Expose
    private Video video;

    /**
     * MainActivity chains request, files and progressive. A null at any step is caught and
     * reported as no video.
     */
    public Request getRequest() {
        return request;
    }

    public Video getVideo() {
        return video;
    }

}
