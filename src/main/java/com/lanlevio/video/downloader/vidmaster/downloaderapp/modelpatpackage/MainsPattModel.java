package com.lanlevio.video.downloader.vidmaster.downloaderapp.modelpatpackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of "Downloader_Sites_Json": a site name and the regex that spots its video links.
 * BeHeWebClient matches the name against the page url and compiles the pattern.
 */
public class MainsPattModel {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A regular expression in string form; it must compile as a java.util.regex pattern.
     */
    @SerializedName("pattern")
    @Expose
    private String pattern;

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

}
