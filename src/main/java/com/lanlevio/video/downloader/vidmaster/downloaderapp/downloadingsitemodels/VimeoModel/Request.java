package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "request" object of a Vimeo player config; only its "files" are read.
 */
public class Request {

    @SerializedName("files")
    @Expose
    private Files files;

    /**
     * Null when "files" is absent. The Vimeo chain in MainActivity then reports no video.
     */
    public Files getFiles() {
        return files;
    }

}
