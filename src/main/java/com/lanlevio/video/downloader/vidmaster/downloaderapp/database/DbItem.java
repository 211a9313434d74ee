/*
 * Holds a page's url and title together with the creation time in milliseconds from
 * System.currentTimeMillis(), and the getters substitute fixed defaults when url or title is
 * unset.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.database;

public class DbItem {
    private String url;
    private String title;
    private long time;

    /**
     * The no-argument constructor leaves url and title null, so getUrl returns about:blank and
     * getTitle returns Web Page until the setters run.
     */
    public DbItem() {
        this.time = System.currentTimeMillis();
    }

    public DbItem(String url, String title) {
        this.url = url;
        this.title = title;
        this.time = System.currentTimeMillis();
    }

    public String getUrl() {
        if (this.url != null) {
            return this.url;
        }
        return "about:blank";
    }

    public String getTitle() {
        if (this.title != null) {
            return this.title;
        }
        return "Web Page";
    }

    public long getTime() {
        return this.time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
