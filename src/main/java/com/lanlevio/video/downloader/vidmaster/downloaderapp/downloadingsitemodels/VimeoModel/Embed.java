/*
 * Gson binding for an embed-settings JSON object with a nested Email, mostly numeric fields, a few
 * strings, one boolean and one untyped value. Gson fills each field from the key named in its
 * @SerializedName. The @Expose marks matter only when the Gson instance excludes unannotated
 * fields, and even then every field here is included because each one carries the mark. Accessors
 * neither validate nor convert, so callers see exactly what was parsed.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Embed {

    /**
     * Numeric keys are bound to primitive long: a missing key or JSON null leaves 0, and a
     * fractional number, boolean or object under the key makes parsing fail.
     */
    @SerializedName("autopause")
    @Expose
    private long autopause;
    @SerializedName("playsinline")
    @Expose
    private long playsinline;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("on_site")
    @Expose
    private long onSite;
    /**
     * Nested object parsed into Email; it is null when the key is absent.
     */
    @SerializedName("email")
    @Expose
    private Email email;
    @SerializedName("dnt")
    @Expose
    private long dnt;
    @SerializedName("player_id")
    @Expose
    private String playerId;
    @SerializedName("api")
    @Expose
    private long api;
    /**
     * Primitive boolean, so an absent key leaves false, and a JSON number under this key does not
     * parse as a boolean.
     */
    @SerializedName("editor")
    @Expose
    private boolean editor;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("time")
    @Expose
    private long time;
    @SerializedName("outro")
    @Expose
    private String outro;
    @SerializedName("log_plays")
    @Expose
    private long logPlays;
    /**
     * Untyped, so Gson yields a map, list, Double, String or Boolean depending on the JSON, and a
     * caller must check the runtime type before casting.
     */
    @SerializedName("quality")
    @Expose
    private Object quality;
    @SerializedName("transparent")
    @Expose
    private long transparent;
    @SerializedName("loop")
    @Expose
    private long loop;
    @SerializedName("autoplay")
    @Expose
    private long autoplay;

    public long getAutopause() {
        return autopause;
    }

    public void setAutopause(long autopause) {
        this.autopause = autopause;
    }

    public long getPlaysinline() {
        return playsinline;
    }

    public void setPlaysinline(long playsinline) {
        this.playsinline = playsinline;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getOnSite() {
        return onSite;
    }

    public void setOnSite(long onSite) {
        this.onSite = onSite;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public long getDnt() {
        return dnt;
    }

    public void setDnt(long dnt) {
        this.dnt = dnt;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public long getApi() {
        return api;
    }

    public void setApi(long api) {
        this.api = api;
    }

    /**
     * The boolean getter uses the is- prefix, but Gson reads and writes the field itself, so the
     * JSON key stays "editor" from the annotation and not from the accessor name.
     */
    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOutro() {
        return outro;
    }

    public void setOutro(String outro) {
        this.outro = outro;
    }

    public long getLogPlays() {
        return logPlays;
    }

    public void setLogPlays(long logPlays) {
        this.logPlays = logPlays;
    }

    public Object getQuality() {
        return quality;
    }

    public void setQuality(Object quality) {
        this.quality = quality;
    }

    public long getTransparent() {
        return transparent;
    }

    public void setTransparent(long transparent) {
        this.transparent = transparent;
    }

    public long getLoop() {
        return loop;
    }

    public void setLoop(long loop) {
        this.loop = loop;
    }

    public long getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(long autoplay) {
        this.autoplay = autoplay;
    }

}
