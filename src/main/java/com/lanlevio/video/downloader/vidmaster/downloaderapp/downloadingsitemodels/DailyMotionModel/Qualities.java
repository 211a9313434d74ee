package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model whose JSON keys are the heights "144" through "1080", each a list of streams; since a
 * Java field name cannot start with a digit, each field carries an underscore prefix and an
 * explicit SerializedName. A list stays null when the response omits its key.
 */
public class Qualities {

    @SerializedName("144")
    @Expose
    private ArrayList<_144> _144 = null;
    @SerializedName("240")
    @Expose
    private ArrayList<_240> _240 = null;
    /**
     * Gson matches these keys exactly. A changed key leaves its list null, and MainActivity's scan
     * stops at the first null list.
     */
    @SerializedName("380")
    @Expose
    private ArrayList<_380> _380 = null;
    @SerializedName("480")
    @Expose
    private ArrayList<_480> _480 = null;
    @SerializedName("720")
    @Expose
    private ArrayList<_720> _720 = null;
    @SerializedName("1080")
    @Expose
    private ArrayList<_1080> _1080 = null;

    /**
     * Returns the field itself; null when the key was absent, never an empty substitute.
     */
    public ArrayList<_144> get144() {
        return _144;
    }

    public ArrayList<_240> get240() {
        return _240;
    }

    public ArrayList<_380> get380() {
        return _380;
    }

    public ArrayList<_480> get480() {
        return _480;
    }

    public ArrayList<_720> get720() {
        return _720;
    }

    public ArrayList<_1080> get1080() {
        return _1080;
    }

}
