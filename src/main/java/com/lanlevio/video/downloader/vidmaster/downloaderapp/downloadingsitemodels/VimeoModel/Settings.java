/*
 * Gson binding for a settings JSON object with twenty numeric fields and one nested Badge. Numeric
 * keys map to primitive long, so each reads 0 when its key is missing or null. Any value the JSON
 * puts there is stored as given, with no range check. The class holds no logic: Gson writes the
 * fields by reflection, and the getters and setters only read or overwrite them.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * This is bound as a long, while Embed keeps its color key as a String, so the same key name
     * needs different JSON value types in the two objects. A quoted numeric string such as "3"
     * still parses here, but a non-numeric one makes parsing fail.
     */
    @SerializedName("color")
    @Expose
    private long color;
    @SerializedName("branding")
    @Expose
    private long branding;
    @SerializedName("share")
    @Expose
    private long share;
    @SerializedName("logo")
    @Expose
    private long logo;
    @SerializedName("portrait")
    @Expose
    private long portrait;
    /**
     * A fractional value such as 1.5 is rejected rather than rounded, because Gson accepts only
     * whole numbers for long fields; 2.0 would parse to 2.
     */
    @SerializedName("speed")
    @Expose
    private long speed;
    @SerializedName("fullscreen")
    @Expose
    private long fullscreen;
    @SerializedName("byline")
    @Expose
    private long byline;
    @SerializedName("title")
    @Expose
    private long title;
    @SerializedName("collections")
    @Expose
    private long collections;
    /**
     * The field names differ from the JSON keys only by camel case. The annotation, not the field
     * name, decides which key is read or written, so renaming the field leaves parsing unchanged,
     * while editing the annotation string does not.
     */
    @SerializedName("info_on_pause")
    @Expose
    private long infoOnPause;
    /**
     * This is the one nested object in the class. It is null when the key is missing, unlike the
     * long fields, which default to 0.
     */
    @SerializedName("badge")
    @Expose
    private Badge badge;
    @SerializedName("scaling")
    @Expose
    private long scaling;
    @SerializedName("spatial_label")
    @Expose
    private long spatialLabel;
    @SerializedName("volume")
    @Expose
    private long volume;
    @SerializedName("instant_sidedock")
    @Expose
    private long instantSidedock;
    @SerializedName("like")
    @Expose
    private long like;
    @SerializedName("playbar")
    @Expose
    private long playbar;
    @SerializedName("spatial_compass")
    @Expose
    private long spatialCompass;
    @SerializedName("watch_later")
    @Expose
    private long watchLater;
    @SerializedName("embed")
    @Expose
    private long embed;

    public long getColor() {
        return color;
    }

    public void setColor(long color) {
        this.color = color;
    }

    public long getBranding() {
        return branding;
    }

    public void setBranding(long branding) {
        this.branding = branding;
    }

    public long getShare() {
        return share;
    }

    public void setShare(long share) {
        this.share = share;
    }

    public long getLogo() {
        return logo;
    }

    public void setLogo(long logo) {
        this.logo = logo;
    }

    public long getPortrait() {
        return portrait;
    }

    public void setPortrait(long portrait) {
        this.portrait = portrait;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(long fullscreen) {
        this.fullscreen = fullscreen;
    }

    public long getByline() {
        return byline;
    }

    public void setByline(long byline) {
        this.byline = byline;
    }

    public long getTitle() {
        return title;
    }

    public void setTitle(long title) {
        this.title = title;
    }

    public long getCollections() {
        return collections;
    }

    public void setCollections(long collections) {
        this.collections = collections;
    }

    public long getInfoOnPause() {
        return infoOnPause;
    }

    public void setInfoOnPause(long infoOnPause) {
        this.infoOnPause = infoOnPause;
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public long getScaling() {
        return scaling;
    }

    public void setScaling(long scaling) {
        this.scaling = scaling;
    }

    public long getSpatialLabel() {
        return spatialLabel;
    }

    public void setSpatialLabel(long spatialLabel) {
        this.spatialLabel = spatialLabel;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getInstantSidedock() {
        return instantSidedock;
    }

    public void setInstantSidedock(long instantSidedock) {
        this.instantSidedock = instantSidedock;
    }

    public long getLike() {
        return like;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public long getPlaybar() {
        return playbar;
    }

    public void setPlaybar(long playbar) {
        this.playbar = playbar;
    }

    public long getSpatialCompass() {
        return spatialCompass;
    }

    public void setSpatialCompass(long spatialCompass) {
        this.spatialCompass = spatialCompass;
    }

    public long getWatchLater() {
        return watchLater;
    }

    public void setWatchLater(long watchLater) {
        this.watchLater = watchLater;
    }

    public long getEmbed() {
        return embed;
    }

    /**
     * Setters overwrite without validation, and a value set here is what toJson writes under the
     * embed key.
     */
    public void setEmbed(long embed) {
        this.embed = embed;
    }

}
