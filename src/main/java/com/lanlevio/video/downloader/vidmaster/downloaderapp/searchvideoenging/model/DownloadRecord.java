package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

/**
 * One row of the search results, filled by the search fragments: the title, the thumbnail url in
 * metaKey and the video link in metaValue. RecyclerViewVidSearchAdapter picks the row type by
 * whether objectId is null.
 */
public class DownloadRecord {
    private String objectId;
    private String postTitle;
    private String metaKey;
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

    public String getMetaKey() {
        return metaKey;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public String getMetaValue() {
        return metaValue;
    }

    public void setMetaValue(String metaValue) {
        this.metaValue = metaValue;
    }

}
