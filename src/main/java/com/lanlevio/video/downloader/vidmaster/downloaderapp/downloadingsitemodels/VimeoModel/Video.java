/*
 * Holds one video record that Gson fills from a JSON object, with each field bound to the key
 * named in its @SerializedName annotation. The getters and setters only read and overwrite those
 * fields, with no checks or conversion. Nested keys such as rating, version, thumbs, owner and
 * file_codecs are parsed into their own model classes, while keys typed Object keep whatever raw
 * JSON value arrives. A key missing from the input, or a JSON null, leaves its field at the Java
 * default: null for references and 0 for numbers.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
    @SerializedName("rating")
    @Expose
    private Rating rating;
    @SerializedName("version")
    @Expose
    private Version version;
    /**
     * Height and width are read as long, so Gson accepts a whole JSON number or a numeric string
     * such as "720". A fractional value such as 720.5 makes the whole parse fail.
     */
    @SerializedName("height")
    @Expose
    private long height;
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("thumbs")
    @Expose
    private Thumbs thumbs;
    @SerializedName("owner")
    @Expose
    private Owner owner;
    @SerializedName("file_codecs")
    @Expose
    private FileCodecs fileCodecs;
    /**
     * A long holds the full 64-bit range of numeric ids, and an absent id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * String fields such as this one are stored exactly as received, and a JSON number sent for
     * one of them is kept as its digit text.
     */
    @SerializedName("embed_code")
    @Expose
    private String embedCode;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("width")
    @Expose
    private long width;
    @SerializedName("embed_permission")
    @Expose
    private String embedPermission;
    /**
     * fps is a double, so a rate such as 29.97 is kept as given and an integer 30 becomes 30.0.
     */
    @SerializedName("fps")
    @Expose
    private double fps;
    @SerializedName("spatial")
    @Expose
    private long spatial;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON value itself: an object becomes a
     * Map, an array a List, a number a Double, a string a String, and null stays null.
     */
    @SerializedName("live_event")
    @Expose
    private Object liveEvent;
    /**
     * allow_hd, hd and default_to_hd are stored as raw long numbers rather than booleans, so a
     * JSON true or false under any of these keys makes Gson fail the parse.
     */
    @SerializedName("allow_hd")
    @Expose
    private long allowHd;
    @SerializedName("hd")
    @Expose
    private long hd;
    /**
     * Same untyped handling as live_event, so the value may be a Map, List, Double, String or
     * null.
     */
    @SerializedName("lang")
    @Expose
    private Object lang;
    @SerializedName("default_to_hd")
    @Expose
    private long defaultToHd;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("privacy")
    @Expose
    private String privacy;
    /**
     * Untyped like live_event and lang, and null whenever the key is absent or null in the JSON.
     */
    @SerializedName("unlisted_hash")
    @Expose
    private Object unlistedHash;

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Thumbs getThumbs() {
        return thumbs;
    }

    public void setThumbs(Thumbs thumbs) {
        this.thumbs = thumbs;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public FileCodecs getFileCodecs() {
        return fileCodecs;
    }

    public void setFileCodecs(FileCodecs fileCodecs) {
        this.fileCodecs = fileCodecs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public void setEmbedCode(String embedCode) {
        this.embedCode = embedCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public String getEmbedPermission() {
        return embedPermission;
    }

    public void setEmbedPermission(String embedPermission) {
        this.embedPermission = embedPermission;
    }

    public double getFps() {
        return fps;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public long getSpatial() {
        return spatial;
    }

    public void setSpatial(long spatial) {
        this.spatial = spatial;
    }

    /**
     * Returns the raw parsed value, so callers must check its runtime type before casting.
     */
    public Object getLiveEvent() {
        return liveEvent;
    }

    public void setLiveEvent(Object liveEvent) {
        this.liveEvent = liveEvent;
    }

    public long getAllowHd() {
        return allowHd;
    }

    public void setAllowHd(long allowHd) {
        this.allowHd = allowHd;
    }

    public long getHd() {
        return hd;
    }

    public void setHd(long hd) {
        this.hd = hd;
    }

    public Object getLang() {
        return lang;
    }

    public void setLang(Object lang) {
        this.lang = lang;
    }

    public long getDefaultToHd() {
        return defaultToHd;
    }

    public void setDefaultToHd(long defaultToHd) {
        this.defaultToHd = defaultToHd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public Object getUnlistedHash() {
        return unlistedHash;
    }

    public void setUnlistedHash(Object unlistedHash) {
        this.unlistedHash = unlistedHash;
    }

}
