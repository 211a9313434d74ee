/*
 * Gson data model whose one field maps the JSON key "Downloader_Sites_Json" to a list of
 * MainsPattModel entries, read and replaced through a plain getter and setter, and null until set.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BasicsPatModel
{

    @SerializedName("Downloader_Sites_Json")
    @Expose
    private ArrayList<MainsPattModel> downloaderSitesJson = null;

    public ArrayList<MainsPattModel> getDownloaderSitesJson() {
        return downloaderSitesJson;
    }

    public void setDownloaderSitesJson(ArrayList<MainsPattModel> downloaderSitesJson) {
        this.downloaderSitesJson = downloaderSitesJson;
    }

}
