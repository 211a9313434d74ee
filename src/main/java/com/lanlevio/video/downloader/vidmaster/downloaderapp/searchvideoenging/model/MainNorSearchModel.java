/*
 * Gson model for the search response wrapper: the JSON array under SEARCH_VIDEO becomes the
 * VideoSearch list, which stays null when the key is missing or null.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainNorSearchModel {
    @SerializedName("SEARCH_VIDEO")
    @Expose
    private ArrayList<VideoSearch> sEARCHVIDEO = null;

    public ArrayList<VideoSearch> getSEARCHVIDEO() {
        return sEARCHVIDEO;
    }

    public void setSEARCHVIDEO(ArrayList<VideoSearch> sEARCHVIDEO) {
        this.sEARCHVIDEO = sEARCHVIDEO;
    }
}
