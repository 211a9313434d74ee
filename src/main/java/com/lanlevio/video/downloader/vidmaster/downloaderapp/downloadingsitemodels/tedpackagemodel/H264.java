/*
 * Pairs a file string with its bitrate for one Gson-parsed entry, and the accessors only read and
 * replace these two fields.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class H264 {

    @SerializedName("file")
    @Expose
    private String file;
    /**
     * An int, so an absent key reads as 0 and a fractional JSON number makes the parse fail.
     */
    @SerializedName("bitrate")
    @Expose
    private int bitrate;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

}
