package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

import android.util.Log;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FileBuilderpac extends FileBuilder {

    /**
     * Map processed file to file object
     */
    public abstract void process();

    /**
     * Get file that is mapped
     * @return mapped file object
     */
    public abstract MyFilemod getFile();

    /**
     * Extract String contained within a group of a string
     * containing regex pattern
     * @param pattern to search for
     * @param from input
     * @param group number to extract
     * @return group at index inside from, empty if not found
     */
    protected String matchGroup(String pattern, String from, int group){
        Matcher m = null;
        Pattern p = null;

        p = Pattern.compile(pattern);
        m = p.matcher(from);

        //Find pattern match in p
        if(m.find()) {
            // An invalid group index throws IndexOutOfBoundsException rather than returning empty.
            return m.group(group);
        }
        else {
            // A failed match only logs; callers get an empty String and must check for it.
            Log.e("MatchGroup", "failed to find pattern \"" + pattern + "\" inside of \"" + from + "\"");
            new Exception("failed to find pattern \"" + pattern + "\"").printStackTrace();
        }
        return "";
    }


}
