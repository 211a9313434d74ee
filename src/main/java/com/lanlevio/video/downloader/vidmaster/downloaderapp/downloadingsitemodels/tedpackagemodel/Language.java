/*
 * Describes one language entry that Gson parses from a JSON object into four strings and a
 * right-to-left flag, read and replaced through plain accessors.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Language {
    @SerializedName("languageName")
    @Expose
    private String languageName;
    @SerializedName("endonym")
    @Expose
    private String endonym;
    /**
     * languageCode and ianaCode are separate strings taken as sent, and neither is checked,
     * normalized or derived from the other.
     */
    @SerializedName("languageCode")
    @Expose
    private String languageCode;
    @SerializedName("ianaCode")
    @Expose
    private String ianaCode;
    /**
     * An absent key or a JSON null leaves this false. The JSON value must be true, false, or a
     * string that Gson reads as a boolean.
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
     * The getter name keeps the is prefix of the field, so callers must use isIsRtl exactly.
     */
    public boolean isIsRtl() {
        return isRtl;
    }

    public void setIsRtl(boolean isRtl) {
        this.isRtl = isRtl;
    }
}
