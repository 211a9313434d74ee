/*
 * Gson model for one search hit, mapping the JSON keys object_id, post_title and meta_value onto
 * plain string fields with getters and setters.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoSearch {
    @SerializedName("object_id")
    @Expose
    private String objectId;
    @SerializedName("post_title")
    @Expose
    private String postTitle;
    /**
     * Holds two parts joined by '|', a thumbnail image and a video link in either order, which
     * NorVideoSearchFragment splits apart.
     */
    @SerializedName("meta_value")
    @Expose
    private String metaValue;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }

}
