/*
 * Gson binding for a JSON object whose fourteen values are all strings. Each field stays null when
 * its key is missing, and the accessors hand the strings back without checks.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Urls {

    /**
     * Every field keeps Java's default of null, so a caller must handle null before dereferencing
     * any of these values.
     */
    @SerializedName("zeroclip_swf")
    @Expose
    private String zeroclipSwf;
    @SerializedName("fresnel")
    @Expose
    private String fresnel;
    /**
     * A JSON number or boolean under any of these keys is stored as its text, but an object or
     * array makes parsing fail.
     */
    @SerializedName("js")
    @Expose
    private String js;
    @SerializedName("proxy")
    @Expose
    private String proxy;
    @SerializedName("chromeless_css")
    @Expose
    private String chromelessCss;
    @SerializedName("flideo")
    @Expose
    private String flideo;
    @SerializedName("moog")
    @Expose
    private String moog;
    @SerializedName("three_js")
    @Expose
    private String threeJs;
    /**
     * The key mux_url maps to muxUrl only through the annotation; Gson's default naming would
     * otherwise look for a key spelled muxUrl.
     */
    @SerializedName("mux_url")
    @Expose
    private String muxUrl;
    @SerializedName("vuid_js")
    @Expose
    private String vuidJs;
    @SerializedName("chromeless_js")
    @Expose
    private String chromelessJs;
    @SerializedName("moog_js")
    @Expose
    private String moogJs;
    @SerializedName("zeroclip_js")
    @Expose
    private String zeroclipJs;
    /**
     * When the object is written back with a default Gson, null strings are skipped, so only the
     * keys that held values reappear in the output.
     */
    @SerializedName("css")
    @Expose
    private String css;

    /**
     * Getters return the parsed string itself. Java strings are immutable, so callers cannot
     * change the stored value through it.
     */
    public String getZeroclipSwf() {
        return zeroclipSwf;
    }

    public void setZeroclipSwf(String zeroclipSwf) {
        this.zeroclipSwf = zeroclipSwf;
    }

    public String getFresnel() {
        return fresnel;
    }

    public void setFresnel(String fresnel) {
        this.fresnel = fresnel;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getChromelessCss() {
        return chromelessCss;
    }

    public void setChromelessCss(String chromelessCss) {
        this.chromelessCss = chromelessCss;
    }

    public String getFlideo() {
        return flideo;
    }

    public void setFlideo(String flideo) {
        this.flideo = flideo;
    }

    public String getMoog() {
        return moog;
    }

    public void setMoog(String moog) {
        this.moog = moog;
    }

    public String getThreeJs() {
        return threeJs;
    }

    public void setThreeJs(String threeJs) {
        this.threeJs = threeJs;
    }

    public String getMuxUrl() {
        return muxUrl;
    }

    public void setMuxUrl(String muxUrl) {
        this.muxUrl = muxUrl;
    }

    public String getVuidJs() {
        return vuidJs;
    }

    public void setVuidJs(String vuidJs) {
        this.vuidJs = vuidJs;
    }

    public String getChromelessJs() {
        return chromelessJs;
    }

    public void setChromelessJs(String chromelessJs) {
        this.chromelessJs = chromelessJs;
    }

    public String getMoogJs() {
        return moogJs;
    }

    public void setMoogJs(String moogJs) {
        this.moogJs = moogJs;
    }

    public String getZeroclipJs() {
        return zeroclipJs;
    }

    public void setZeroclipJs(String zeroclipJs) {
        this.zeroclipJs = zeroclipJs;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }

}
