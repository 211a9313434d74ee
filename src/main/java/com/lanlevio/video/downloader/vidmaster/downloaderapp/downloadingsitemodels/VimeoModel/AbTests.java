/*
 * Gson binding for a JSON object with one key, manifest_retry, which is parsed into a nested
 * ManifestRetry; an absent key or JSON null leaves the field null.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbTests {

    @SerializedName("manifest_retry")
    @Expose
    private ManifestRetry manifestRetry;

    public ManifestRetry getManifestRetry() {
        return manifestRetry;
    }

    public void setManifestRetry(ManifestRetry manifestRetry) {
        this.manifestRetry = manifestRetry;
    }

}
