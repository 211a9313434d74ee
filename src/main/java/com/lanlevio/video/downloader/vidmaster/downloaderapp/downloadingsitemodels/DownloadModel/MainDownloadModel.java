package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DownloadModel;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel.AllVideoData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper of the extractor's "info" answer; the video record sits under the "info" key
 * and the field is null when that key is missing.
 */
public class MainDownloadModel {

    @SerializedName("info")
    @Expose
    private AllVideoData info;

    /**
     * Null when "info" is missing. MainActivity's getUrl call on it then throws, and its checker
     * shows "No Video Detected".
     */
    public AllVideoData getInfo() {
        return info;
    }

}
