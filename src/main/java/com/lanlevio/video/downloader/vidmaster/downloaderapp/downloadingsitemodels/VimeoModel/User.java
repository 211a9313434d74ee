/*
 * Gson binding for a user JSON object with an id, several numeric fields, an account-type string
 * and two untyped token values. The numeric fields default to 0 and the Object fields to null when
 * their keys are absent. The accessors pass values through unchanged.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("liked")
    @Expose
    private long liked;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    /**
     * Untyped, so whatever JSON sits under this key is kept in Gson's generic form (map, list,
     * Double, String or Boolean) and must be type-checked before use.
     */
    @SerializedName("vimeo_api_client_token")
    @Expose
    private Object vimeoApiClientToken;
    @SerializedName("progress")
    @Expose
    private long progress;
    @SerializedName("owner")
    @Expose
    private long owner;
    @SerializedName("watch_later")
    @Expose
    private long watchLater;
    @SerializedName("logged_in")
    @Expose
    private long loggedIn;
    /**
     * Held as a long, so ids beyond the int range parse without overflow. A missing id reads as 0,
     * which callers cannot tell apart from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("mod")
    @Expose
    private long mod;
    @SerializedName("vimeo_api_interaction_tokens")
    @Expose
    private Object vimeoApiInteractionTokens;

    /**
     * These accessors come first even though the field is declared last; the order of members has
     * no effect on parsing, which follows the annotations.
     */
    public Object getVimeoApiInteractionTokens() {
        return vimeoApiInteractionTokens;
    }

    public void setVimeoApiInteractionTokens(Object vimeoApiInteractionTokens) {
        this.vimeoApiInteractionTokens = vimeoApiInteractionTokens;
    }

    public long getLiked() {
        return liked;
    }

    public void setLiked(long liked) {
        this.liked = liked;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Object getVimeoApiClientToken() {
        return vimeoApiClientToken;
    }

    public void setVimeoApiClientToken(Object vimeoApiClientToken) {
        this.vimeoApiClientToken = vimeoApiClientToken;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getOwner() {
        return owner;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public long getWatchLater() {
        return watchLater;
    }

    public void setWatchLater(long watchLater) {
        this.watchLater = watchLater;
    }

    public long getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(long loggedIn) {
        this.loggedIn = loggedIn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMod() {
        return mod;
    }

    public void setMod(long mod) {
        this.mod = mod;
    }

}
