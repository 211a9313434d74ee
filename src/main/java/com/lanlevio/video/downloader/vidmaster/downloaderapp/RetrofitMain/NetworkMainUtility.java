package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

import java.io.IOException;

/**
 * Sorts the failures Retrofit reports before any HTTP status: network I/O problems are known, any
 * other throwable (a parse error, say) is not.
 */
public class NetworkMainUtility {

    /**
     * True for IOException and its subclasses, such as a timeout or an unknown host. False for
     * null, because instanceof on null is false.
     */
    public static boolean isKnownException(Throwable t) {
        return t instanceof IOException;
    }
}
