/*
 * Gson binding that maps two JSON keys onto nested objects of the underscore-suffixed types. Gson
 * fills the fields by reflection, and the accessors only read or replace them, with no checks.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cdns_ {

    /**
     * Stays null when the key is missing, so callers must null-check before reading into it.
     */
    @SerializedName("akfire_interconnect_quic")
    @Expose
    private AkfireInterconnectQuic_ akfireInterconnectQuic;
    @SerializedName("fastly_skyfire")
    @Expose
    private FastlySkyfire_ fastlySkyfire;

    public AkfireInterconnectQuic_ getAkfireInterconnectQuic() {
        return akfireInterconnectQuic;
    }

    public void setAkfireInterconnectQuic(AkfireInterconnectQuic_ akfireInterconnectQuic) {
        this.akfireInterconnectQuic = akfireInterconnectQuic;
    }

    public FastlySkyfire_ getFastlySkyfire() {
        return fastlySkyfire;
    }

    public void setFastlySkyfire(FastlySkyfire_ fastlySkyfire) {
        this.fastlySkyfire = fastlySkyfire;
    }

}
