/*
 * Gson target for a single key, http_chunk_size, read as an int. An absent or null key leaves 0,
 * and a fractional value fails the parse.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloaderOptions {

    @SerializedName("http_chunk_size")
    @Expose
    private int httpChunkSize;

    public int getHttpChunkSize() {
        return httpChunkSize;
    }

    public void setHttpChunkSize(int httpChunkSize) {
        this.httpChunkSize = httpChunkSize;
    }

}
