/*
 * Gson target for one video info object, which MainAllVideoModelOwnScript holds under its
 * All_Video_Data key. Each field is filled from the JSON key named in its @SerializedName, and
 * nested objects or arrays map into Entry, Format, Thumbnail, Subtitles, AutomaticCaptions and
 * HttpHeaders_ instances by the same rules. The getters and setters only read and write fields,
 * with no checks, conversion or copying. Missing keys leave reference fields null and numeric
 * fields at 0 or 0.0, and keys with no matching field are skipped. @Expose only changes anything
 * when the Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel.Subtitles;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllVideoData {

    /**
     * Stays null unless the JSON has an entries array, so callers must null-check before
     * iterating. Each element is read into an Entry by the same key rules as this class.
     */
    @SerializedName("entries")
    @Expose
    private List<Entry> entries = null;
    /**
     * Null when the key is absent; otherwise each array element must be a JSON string or number
     * for Gson to read it as a String.
     */
    @SerializedName("categories")
    @Expose
    private List<String> categories = null;
    /**
     * Kept as the raw JSON text, because Gson does no date parsing here; any format checks or
     * conversion fall to the caller.
     */
    @SerializedName("upload_date")
    @Expose
    private String uploadDate;
    @SerializedName("protocol")
    @Expose
    private String protocol;
    /**
     * Declared Object, so Gson picks the Java type from the JSON itself: an object becomes a Map,
     * an array a List, a number a Double, text a String, true or false a Boolean, and null stays
     * null. Callers must check the runtime type before casting. The other Object fields below
     * follow the same rule.
     */
    @SerializedName("chapters")
    @Expose
    private Object chapters;
    /**
     * Primitive int: an absent or null key leaves 0. A fractional number such as 2.5, or one
     * outside the int range, makes Gson fail the whole parse with a JsonSyntaxException instead of
     * rounding it.
     */
    @SerializedName("quality")
    @Expose
    private int quality;
    @SerializedName("playlist_index")
    @Expose
    private Object playlistIndex;
    /**
     * Follows the same int rule as quality, so a count above 2147483647 stops the parse, and an
     * absent count reads as 0.
     */
    @SerializedName("view_count")
    @Expose
    private int viewCount;
    /**
     * Reads as 0 when absent, so a caller cannot tell a missing height from a zero one; the same
     * holds for width.
     */
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("playlist")
    @Expose
    private Object playlist;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("dislike_count")
    @Expose
    private int dislikeCount;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("uploader_url")
    @Expose
    private String uploaderUrl;
    /**
     * Uses the Subtitles type imported from the DailyMotionModel package, so any change to that
     * class also changes how this key is read. The other nested types resolve in this package.
     */
    @SerializedName("subtitles")
    @Expose
    private Subtitles subtitles;
    @SerializedName("season_number")
    @Expose
    private Object seasonNumber;
    @SerializedName("annotations")
    @Expose
    private Object annotations;
    /**
     * Byte count held in a long, so sizes past 2 GB parse too; an absent size reads as 0.
     */
    @SerializedName("filesize")
    @Expose
    private long filesize;
    @SerializedName("display_id")
    @Expose
    private String displayId;
    /**
     * Because AutomaticCaptions has no fields, a JSON object here yields an empty instance. Only
     * whether the key was present and non-null survives the parse.
     */
    @SerializedName("automatic_captions")
    @Expose
    private AutomaticCaptions automaticCaptions;
    /**
     * Null when the key is absent; otherwise one Thumbnail per array element, kept in the JSON
     * order.
     */
    @SerializedName("thumbnails")
    @Expose
    private List<Thumbnail> thumbnails = null;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("requested_subtitles")
    @Expose
    private Object requestedSubtitles;
    @SerializedName("start_time")
    @Expose
    private Object startTime;
    /**
     * Held as a double, so fractional JSON values parse; when absent it reads as 0.0.
     */
    @SerializedName("tbr")
    @Expose
    private double tbr;
    @SerializedName("uploader")
    @Expose
    private String uploader;
    @SerializedName("uploader_id")
    @Expose
    private String uploaderId;
    @SerializedName("artist")
    @Expose
    private String artist;
    @SerializedName("extractor_key")
    @Expose
    private String extractorKey;
    @SerializedName("vcodec")
    @Expose
    private String vcodec;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    /**
     * Kept as Object, so a JSON true or false arrives as a Boolean. An absent or null key stays
     * null, which lets callers tell "unknown" apart from false.
     */
    @SerializedName("is_live")
    @Expose
    private Object isLive;
    @SerializedName("end_time")
    @Expose
    private Object endTime;
    @SerializedName("webpage_url")
    @Expose
    private String webpageUrl;
    /**
     * Null when the key is absent; otherwise one Format per array element, kept in the JSON order.
     */
    @SerializedName("formats")
    @Expose
    private List<Format> formats = null;
    /**
     * Seconds, kept as double since the value can be fractional; absent reads as 0.0.
     */
    @SerializedName("duration")
    @Expose
    private double duration;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("webpage_url_basename")
    @Expose
    private String webpageUrlBasename;
    /**
     * Same int rule as quality: reads as 0 when absent, and a fractional value fails the parse.
     */
    @SerializedName("asr")
    @Expose
    private int asr;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("extractor")
    @Expose
    private String extractor;
    @SerializedName("format_id")
    @Expose
    private String formatId;
    @SerializedName("episode_number")
    @Expose
    private Object episodeNumber;
    @SerializedName("alt_title")
    @Expose
    private String altTitle;
    /**
     * Stored as the JSON text, with no URL parsing or validation.
     */
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Read into the package's HttpHeaders_ type, whose name ends in an underscore. It is null when
     * the key is absent.
     */
    @SerializedName("http_headers")
    @Expose
    private HttpHeaders_ httpHeaders;
    @SerializedName("player_url")
    @Expose
    private String playerUrl;
    @SerializedName("ext")
    @Expose
    private String ext;

    /**
     * Returns the held list itself, not a copy, so edits the caller makes show up in this object.
     * The result is null if the JSON had no entries key.
     */
    public List<Entry> getEntries() {
        return entries;
    }

    /**
     * Stores the given reference as is; passing null puts the field back into the "absent" state.
     */
    public void setEntries(List<Entry> entries) {
        this.entries = entries;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Object getChapters() {
        return chapters;
    }

    public void setChapters(Object chapters) {
        this.chapters = chapters;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public Object getPlaylistIndex() {
        return playlistIndex;
    }

    public void setPlaylistIndex(Object playlistIndex) {
        this.playlistIndex = playlistIndex;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Object getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Object playlist) {
        this.playlist = playlist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getUploaderUrl() {
        return uploaderUrl;
    }

    public void setUploaderUrl(String uploaderUrl) {
        this.uploaderUrl = uploaderUrl;
    }

    public Subtitles getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(Subtitles subtitles) {
        this.subtitles = subtitles;
    }

    public Object getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Object seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public Object getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Object annotations) {
        this.annotations = annotations;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public String getDisplayId() {
        return displayId;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public AutomaticCaptions getAutomaticCaptions() {
        return automaticCaptions;
    }

    public void setAutomaticCaptions(AutomaticCaptions automaticCaptions) {
        this.automaticCaptions = automaticCaptions;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Object getRequestedSubtitles() {
        return requestedSubtitles;
    }

    public void setRequestedSubtitles(Object requestedSubtitles) {
        this.requestedSubtitles = requestedSubtitles;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public double getTbr() {
        return tbr;
    }

    public void setTbr(double tbr) {
        this.tbr = tbr;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getExtractorKey() {
        return extractorKey;
    }

    public void setExtractorKey(String extractorKey) {
        this.extractorKey = extractorKey;
    }

    public String getVcodec() {
        return vcodec;
    }

    public void setVcodec(String vcodec) {
        this.vcodec = vcodec;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Returns whatever Gson built for is_live, typically a Boolean or null, so callers must check
     * the type before casting.
     */
    public Object getIsLive() {
        return isLive;
    }

    public void setIsLive(Object isLive) {
        this.isLive = isLive;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    /**
     * Returns the held list itself, possibly null, so edits the caller makes show up in this
     * object.
     */
    public List<Format> getFormats() {
        return formats;
    }

    public void setFormats(List<Format> formats) {
        this.formats = formats;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getWebpageUrlBasename() {
        return webpageUrlBasename;
    }

    public void setWebpageUrlBasename(String webpageUrlBasename) {
        this.webpageUrlBasename = webpageUrlBasename;
    }

    public int getAsr() {
        return asr;
    }

    public void setAsr(int asr) {
        this.asr = asr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtractor() {
        return extractor;
    }

    public void setExtractor(String extractor) {
        this.extractor = extractor;
    }

    public String getFormatId() {
        return formatId;
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public Object getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Object episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getAltTitle() {
        return altTitle;
    }

    public void setAltTitle(String altTitle) {
        this.altTitle = altTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the nested header object, or null if the JSON had no http_headers key.
     */
    public HttpHeaders_ getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(HttpHeaders_ httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

}
