package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
    private static Map<String, String> mMimeTypes = new HashMap<String, String>();

    /**
     * put is an instance method but writes to the static map shared by all callers. Only the value
     * is lowercased, so keys must be lowercase and include the dot to be found.
     */
    public void put(String key, String value) {
        value = value.toLowerCase();
        mMimeTypes.put(key, value);
    }

    public static String getMimeType(String url) {
        String extension = getExtension(url);

        String mime;

        if (extension.length() > 0) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // Drops the leading dot, so ".mp4" is looked up as "mp4".
            mime = mimeTypeMap.getMimeTypeFromExtension(extension.substring(1));
            if (mime != null)
                return mime;
        }

        extension = extension.toLowerCase();
        mime = mMimeTypes.get(extension);

        if (mime == null)
            mime = "*/*";

        return mime;
    }

    public static String getExtension(String url) {
        if (url == null)
            return null;

        int dotPos = url.lastIndexOf(".");
        if (dotPos >= 0)
            return url.substring(dotPos);
        else
            return "";
    }
}
