/*
 * Gson binding for a thumbnail-preview JSON object with a URL string and six size and count
 * values. Four of these use double and two use long. Fractional numbers are therefore accepted for
 * frame_width, height, width and columns, but make parsing fail for frame_height and frames.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbPreview {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("frame_width")
    @Expose
    private double frameWidth;
    @SerializedName("height")
    @Expose
    private double height;
    @SerializedName("width")
    @Expose
    private double width;
    /**
     * A whole-number JSON value like 90.0 still parses to 90 here; only a non-zero fraction fails.
     */
    @SerializedName("frame_height")
    @Expose
    private long frameHeight;
    @SerializedName("frames")
    @Expose
    private long frames;
    /**
     * Even a whole count arrives as a double, so code using it as an index must cast it, for
     * example 10.0 to 10.
     */
    @SerializedName("columns")
    @Expose
    private double columns;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(double frameWidth) {
        this.frameWidth = frameWidth;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(long frameHeight) {
        this.frameHeight = frameHeight;
    }

    public long getFrames() {
        return frames;
    }

    public void setFrames(long frames) {
        this.frames = frames;
    }

    public double getColumns() {
        return columns;
    }

    public void setColumns(double columns) {
        this.columns = columns;
    }

}
