/*
 * Gson model that binds the poster entries of a DailyMotion response, keyed by the numbers 60 to
 * 1080, to one string field per key.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Posters {

    /**
     * Java identifiers can't begin with a digit, so each numeric JSON key is bound through
     * SerializedName to a field with an underscore prefix, and the accessors drop that prefix; for
     * example the key "480" fills _480, which get480 returns.
     */
    @SerializedName("60")
    @Expose
    private String _60;
    @SerializedName("120")
    @Expose
    private String _120;
    @SerializedName("180")
    @Expose
    private String _180;
    @SerializedName("240")
    @Expose
    private String _240;
    @SerializedName("360")
    @Expose
    private String _360;
    @SerializedName("480")
    @Expose
    private String _480;
    @SerializedName("720")
    @Expose
    private String _720;
    @SerializedName("1080")
    @Expose
    private String _1080;

    /**
     * Each getter returns null when its key was absent from the response, so code picking among
     * these entries has to check for null.
     */
    public String get60() {
        return _60;
    }

    public void set60(String _60) {
        this._60 = _60;
    }

    public String get120() {
        return _120;
    }

    public void set120(String _120) {
        this._120 = _120;
    }

    public String get180() {
        return _180;
    }

    public void set180(String _180) {
        this._180 = _180;
    }

    public String get240() {
        return _240;
    }

    public void set240(String _240) {
        this._240 = _240;
    }

    public String get360() {
        return _360;
    }

    public void set360(String _360) {
        this._360 = _360;
    }

    public String get480() {
        return _480;
    }

    public void set480(String _480) {
        this._480 = _480;
    }

    public String get720() {
        return _720;
    }

    public void set720(String _720) {
        this._720 = _720;
    }

    public String get1080() {
        return _1080;
    }

    public void set1080(String _1080) {
        this._1080 = _1080;
    }

}
