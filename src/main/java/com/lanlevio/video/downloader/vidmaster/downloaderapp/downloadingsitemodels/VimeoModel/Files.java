package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "files" object of a Vimeo player config; only the "progressive" (single-file mp4) streams are
 * read, and the list stays null when the key is absent.
 */
public class Files {

    @SerializedName("progressive")
    @Expose
    private List<Progressive> progressive = null;

    /**
     * MainActivity takes element 0. A null or empty list throws there and is reported as no video.
     */
    public List<Progressive> getProgressive() {
        return progressive;
    }

}
