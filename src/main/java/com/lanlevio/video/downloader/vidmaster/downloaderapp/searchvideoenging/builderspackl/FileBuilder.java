/*
 * Base type for the site-specific builders: process fills the MyFile that getFile returns, and
 * matchGroup is a shared regex helper for subclasses.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FileBuilder {

    public abstract MyFile getFile();

    public abstract void process();
    /**
     * Returns the requested group of the first match, where 0 means the whole match. When nothing
     * matches, it logs the failure and returns an empty string.
     */
    protected String matchGroup(String regex, String content, int group) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(group);
        } else {

            Log.e("MatchGroup","failed to find pattern \"" + regex + "\" inside of \"" + content + "\"");
            Exception exception = new Exception("failed to find pattern \"" + regex + "\"");
            exception.printStackTrace();

        }
        return "";
    }

}
