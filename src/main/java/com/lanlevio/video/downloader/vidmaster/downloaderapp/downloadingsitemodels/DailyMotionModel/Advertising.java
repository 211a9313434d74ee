/*
 * Gson model for the advertising block of a DailyMotion JSON response, mapping snake_case keys to
 * camelCase fields through SerializedName and nesting an Ima object under the ima key.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertising {

    /**
     * Expose only has an effect when Gson is built with excludeFieldsWithoutExposeAnnotation; with
     * its defaults, each field here is both serialized and deserialized.
     */
    @SerializedName("ad_url")
    @Expose
    private String adUrl;
    @SerializedName("ad_error_url")
    @Expose
    private String adErrorUrl;
    @SerializedName("fb_placement_id")
    @Expose
    private String fbPlacementId;
    @SerializedName("ima")
    @Expose
    private Ima ima;

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdErrorUrl() {
        return adErrorUrl;
    }

    public void setAdErrorUrl(String adErrorUrl) {
        this.adErrorUrl = adErrorUrl;
    }

    public String getFbPlacementId() {
        return fbPlacementId;
    }

    public void setFbPlacementId(String fbPlacementId) {
        this.fbPlacementId = fbPlacementId;
    }

    public Ima getIma() {
        return ima;
    }

    public void setIma(Ima ima) {
        this.ima = ima;
    }

}
