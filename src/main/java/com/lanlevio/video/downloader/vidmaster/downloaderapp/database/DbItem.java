package com.lanlevio.video.downloader.vidmaster.downloaderapp.database;

public class DbItem {
    private String URL;
    private String TITLE;
    private long TIME;

    public DbItem() {
        this.TIME = System.currentTimeMillis();
    }

    public DbItem(String Url, String Title) {
        this.URL = Url;
        this.TITLE = Title;
        this.TIME = System.currentTimeMillis();
    }

    /**
     * A null URL reads back as "about:blank", so callers never get null here.
     */
    public String getUrl() {
        if (this.URL != null) {
            return this.URL;
        }
        return "about:blank";
    }

    /**
     * A null title reads back as "Web Page".
     */
    public String getTitle() {
        if (this.TITLE != null) {
            return this.TITLE;
        }
        return "Web Page";
    }

    public long getTime() {
        return this.TIME;
    }

    public void setUrl(String url) {
        this.URL = url;
    }

    public void setTitle(String str) {
        this.TITLE = str;
    }
}
