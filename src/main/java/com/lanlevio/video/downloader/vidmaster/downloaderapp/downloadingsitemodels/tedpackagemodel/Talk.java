/*
 * Models one talk record that Gson builds from a JSON object, binding each field to its key
 * through @SerializedName. Scalar fields hold text, numbers and flags, and nested keys map to
 * their own model classes or to lists of them. Several keys are typed Object or List<Object>, so
 * Gson keeps whatever raw JSON arrives there. The accessors read and overwrite fields without
 * validation, and any key absent from the input leaves its field null, false or 0.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Talk {
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Parsed as a nested object of its own class and left null when the key is missing.
     */
    @SerializedName("downloads")
    @Expose
    private Downloads downloads;
    /**
     * A double, so a fractional length such as 754.5 is kept, and a missing key reads as 0.0.
     */
    @SerializedName("duration")
    @Expose
    private double duration;
    @SerializedName("event")
    @Expose
    private String event;
    /**
     * A String, so a numeric id in the JSON is kept as its digit text rather than failing the
     * parse.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Untyped: a JSON object arrives as a Map, an array as a List and a number as a Double, so
     * callers must inspect the runtime type before casting.
     */
    @SerializedName("recommendations")
    @Expose
    private Object recommendations;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("speaker_name")
    @Expose
    private String speakerName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("curator_approved")
    @Expose
    private boolean curatorApproved;
    /**
     * Every list field here starts null, not empty, and Gson leaves it null when the key is
     * missing. Loops over these lists therefore need a null check first.
     */
    @SerializedName("more_resources")
    @Expose
    private List<MoreResource> moreResources = null;
    /**
     * The elements are untyped: each JSON object becomes a Map and each number a Double, so
     * callers must check each element's type.
     */
    @SerializedName("corrections")
    @Expose
    private List<Object> corrections = null;
    @SerializedName("has_citations")
    @Expose
    private boolean hasCitations;
    @SerializedName("take_action")
    @Expose
    private List<Object> takeAction = null;
    /**
     * This and the next two Object fields keep raw JSON values and are null when the key is absent
     * or null.
     */
    @SerializedName("institute_partner_name")
    @Expose
    private Object institutePartnerName;
    @SerializedName("salon_partner_name")
    @Expose
    private Object salonPartnerName;
    @SerializedName("event_badge")
    @Expose
    private Object eventBadge;
    /**
     * Left false when is_featured is missing or null, so an absent key reads the same as an
     * explicit false.
     */
    @SerializedName("is_featured")
    @Expose
    private boolean isFeatured;
    @SerializedName("hero")
    @Expose
    private String hero;
    @SerializedName("hero_load")
    @Expose
    private String heroLoad;
    @SerializedName("player_talks")
    @Expose
    private List<PlayerTalk> playerTalks = null;
    /**
     * Because this class imports no Rating type, Rating resolves to the class in its own package,
     * which is a different type from the Rating used by the Vimeo Video model.
     */
    @SerializedName("ratings")
    @Expose
    private List<Rating> ratings = null;
    /**
     * Kept as raw text with no date parsing here, so whatever format the JSON sends is stored
     * unchanged.
     */
    @SerializedName("recorded_at")
    @Expose
    private String recordedAt;
    @SerializedName("related_talks")
    @Expose
    private List<RelatedTalk> relatedTalks = null;
    /**
     * Typed with Speaker_, not a class named Speaker, so each element is parsed into Speaker_
     * fields.
     */
    @SerializedName("speakers")
    @Expose
    private List<Speaker_> speakers = null;
    /**
     * A plain list of strings, null when absent, and holding the elements in the order they appear
     * in the JSON array.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;
    @SerializedName("video_type")
    @Expose
    private VideoType videoType;
    /**
     * An int, so a count above 2147483647 or a fractional number makes Gson reject the whole talk
     * rather than clamp the value.
     */
    @SerializedName("viewed_count")
    @Expose
    private int viewedCount;

    public Object getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(Object recommendations) {
        this.recommendations = recommendations;
    }
    /**
     * Returns the same list instance that was parsed or set, so changes made through it alter this
     * talk.
     */
    public List<MoreResource> getMoreResources() {
        return moreResources;
    }

    public void setMoreResources(List<MoreResource> moreResources) {
        this.moreResources = moreResources;
    }

    public List<Object> getCorrections() {
        return corrections;
    }

    public void setCorrections(List<Object> corrections) {
        this.corrections = corrections;
    }

    public boolean isHasCitations() {
        return hasCitations;
    }

    public void setHasCitations(boolean hasCitations) {
        this.hasCitations = hasCitations;
    }

    public List<Object> getTakeAction() {
        return takeAction;
    }

    public void setTakeAction(List<Object> takeAction) {
        this.takeAction = takeAction;
    }

    public boolean isCuratorApproved() {
        return curatorApproved;
    }

    public void setCuratorApproved(boolean curatorApproved) {
        this.curatorApproved = curatorApproved;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Downloads getDownloads() {
        return downloads;
    }

    public void setDownloads(Downloads downloads) {
        this.downloads = downloads;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Object getInstitutePartnerName() {
        return institutePartnerName;
    }

    public void setInstitutePartnerName(Object institutePartnerName) {
        this.institutePartnerName = institutePartnerName;
    }

    public Object getSalonPartnerName() {
        return salonPartnerName;
    }

    public void setSalonPartnerName(Object salonPartnerName) {
        this.salonPartnerName = salonPartnerName;
    }

    public Object getEventBadge() {
        return eventBadge;
    }

    public void setEventBadge(Object eventBadge) {
        this.eventBadge = eventBadge;
    }

    public boolean isIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getHero() {
        return hero;
    }

    public void setHero(String hero) {
        this.hero = hero;
    }

    public String getHeroLoad() {
        return heroLoad;
    }

    public void setHeroLoad(String heroLoad) {
        this.heroLoad = heroLoad;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May return null when player_talks was absent, and otherwise returns the live list rather
     * than a copy.
     */
    public List<PlayerTalk> getPlayerTalks() {
        return playerTalks;
    }

    public void setPlayerTalks(List<PlayerTalk> playerTalks) {
        this.playerTalks = playerTalks;
    }

    public List<Rating> getRatings() {
        return ratings;
    }

    public void setRatings(List<Rating> ratings) {
        this.ratings = ratings;
    }

    public String getRecordedAt() {
        return recordedAt;
    }

    public void setRecordedAt(String recordedAt) {
        this.recordedAt = recordedAt;
    }

    public List<RelatedTalk> getRelatedTalks() {
        return relatedTalks;
    }

    public void setRelatedTalks(List<RelatedTalk> relatedTalks) {
        this.relatedTalks = relatedTalks;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Returns the stored Speaker_ list, which is null if the key was missing from the input.
     */
    public List<Speaker_> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<Speaker_> speakers) {
        this.speakers = speakers;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    /**
     * Replaces the reference without copying or checking it, and null is accepted.
     */
    public void setVideoType(VideoType videoType) {
        this.videoType = videoType;
    }

    /**
     * Reads 0 both when the count was zero and when the key was missing, so callers cannot tell
     * these two cases apart.
     */
    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }
}
