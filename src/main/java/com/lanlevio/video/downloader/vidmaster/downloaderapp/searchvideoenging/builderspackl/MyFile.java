package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

/**
 * The result of a FileBuilder: the name to save the video under and its direct download url. Both
 * stay null until the builder's process() fills them.
 */
public class MyFile {
    /**
     * Includes the extension, e.g. "12345.mp4" as the builder tests expect.
     */
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
