package com.lanlevio.video.downloader.vidmaster.downloaderapp.database;

public class DbItem {
    private String URL;
    private String TITLE;
    private int TIME;

    public DbItem() {
        // The millisecond clock is cast to int, which keeps only its low 32 bits, so TIME wraps
        // and can be negative; it is not a full timestamp.
        this.TIME = (int) System.currentTimeMillis();
    }

    public DbItem(String Url, String Title) {
        this.URL = Url;
        this.TITLE = Title;
        this.TIME = (int) System.currentTimeMillis();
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

    public int getTime() {
        return this.TIME;
    }

    public void setUrl(String url) {
        this.URL = url;
    }

    public void setTitle(String str) {
        this.TITLE = str;
    }
}
