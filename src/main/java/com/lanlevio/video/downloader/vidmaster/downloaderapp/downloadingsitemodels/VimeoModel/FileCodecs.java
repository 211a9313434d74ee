/*
 * Gson binding that pairs a nested Hevc object with a list of numbers; both stay null when their
 * keys are absent.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FileCodecs {

    @SerializedName("hevc")
    @Expose
    private Hevc hevc;
    /**
     * The explicit null matches the default, so callers must null-check. Gson parses each element
     * as a Long, and the getter hands out the stored list itself.
     */
    @SerializedName("avc")
    @Expose
    private ArrayList<Long> avc = null;

    public Hevc getHevc() {
        return hevc;
    }

    public void setHevc(Hevc hevc) {
        this.hevc = hevc;
    }

    public ArrayList<Long> getAvc() {
        return avc;
    }

    public void setAvc(ArrayList<Long> avc) {
        this.avc = avc;
    }

}
