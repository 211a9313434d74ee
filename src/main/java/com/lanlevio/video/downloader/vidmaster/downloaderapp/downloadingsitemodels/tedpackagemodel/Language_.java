/*
 * Maps the same five JSON keys as Language, with identical types and plain accessors, for a
 * separate Gson-parsed language entry.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Although its fields match Language, it is a distinct type, so an instance of one cannot be
 * assigned to the other without copying each field.
 */
public class Language_ {
    @SerializedName("languageName")
    @Expose
    private String languageName;
    @SerializedName("endonym")
    @Expose
    private String endonym;
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("ianaCode")
    @Expose
    private String ianaCode;
    /**
     * Defaults to false when the key is missing or null, and a number here instead of a boolean
     * makes Gson fail the parse.
     */
    @SerializedName("isRtl")
    @Expose
    private boolean isRtl;
    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getEndonym() {
        return endonym;
    }

    public void setEndonym(String endonym) {
        this.endonym = endonym;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getIanaCode() {
        return ianaCode;
    }

    public void setIanaCode(String ianaCode) {
        this.ianaCode = ianaCode;
    }

    /**
     * Uses the same isIsRtl accessor name as Language, so code written against either class reads
     * the flag the same way.
     */
    public boolean isIsRtl() {
        return isRtl;
    }

    public void setIsRtl(boolean isRtl) {
        this.isRtl = isRtl;
    }
}
