/*
 * Gson binding that holds two untyped lists; both remain null when their keys are absent.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Hevc {

    /**
     * With element type Object, each JSON number in the array arrives as a Double and each object
     * as a map, so callers must check element types before use.
     */
    @SerializedName("hdr")
    @Expose
    private ArrayList<Object> hdr = null;
    @SerializedName("sdr")
    @Expose
    private ArrayList<Object> sdr = null;

    public ArrayList<Object> getHdr() {
        return hdr;
    }

    public void setHdr(ArrayList<Object> hdr) {
        this.hdr = hdr;
    }

    public ArrayList<Object> getSdr() {
        return sdr;
    }

    public void setSdr(ArrayList<Object> sdr) {
        this.sdr = sdr;
    }

}
