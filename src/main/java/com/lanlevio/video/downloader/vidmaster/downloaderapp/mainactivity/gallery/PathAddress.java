package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery;

import android.content.Context;
import android.os.Environment;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;

import java.io.File;

/**
 * The folder on external storage that the downloads land in and the galleries list.
 */
public class PathAddress {

    /**
     * The folder named by R.string.dow_name at the external storage root, created when it is
     * absent.
     */
    public static File pathofdownload(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.dow_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
