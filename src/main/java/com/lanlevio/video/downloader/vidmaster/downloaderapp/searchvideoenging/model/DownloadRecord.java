package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model;

/**
 * One row of the search results, filled by the search fragments: a search hit whose meta_value is
 * split into the thumbnail url in metaKey and the video link in metaValue.
 * RecyclerViewVidSearchAdapter picks the row type by whether objectId is null.
 */
public class DownloadRecord extends VideoSearch {
    /**
     * The thumbnail url split from meta_value; the video link goes into the inherited metaValue.
     */
    private String metaKey;

    public String getMetaKey() {
        return metaKey;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

}
