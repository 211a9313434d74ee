package com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the icon lookup of an added site; the list under "icons" stays null when the key
 * is absent.
 */
public class MainAddSitesModel {

    @SerializedName("icons")
    @Expose
    private List<Icon> icons = null;

    /**
     * Returns null when the response has no "icons" key, so check before iterating.
     */
    public List<Icon> getIcons() {
        return icons;
    }

}
