/*
 * Root Gson wrapper: the JSON's All_Video_Data object is read into an AllVideoData.
 * getAllVideoData returns null when that key is absent or null.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainAllVideoModelOwnScript {

    @SerializedName("All_Video_Data")
    @Expose
    private AllVideoData allVideoData;

    public AllVideoData getAllVideoData() {
        return allVideoData;
    }

    public void setAllVideoData(AllVideoData allVideoData) {
        this.allVideoData = allVideoData;
    }
}
