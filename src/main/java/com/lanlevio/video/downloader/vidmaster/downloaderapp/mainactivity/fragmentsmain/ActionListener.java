/*
 * Four callbacks, each taking an index, for removing, resuming, pausing or retrying a download
 * entry.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

public interface ActionListener {
    void onRemoveDownload(int index);
    void onResumeDownload(int index);
    void onPauseDownload(int index);
    void onRetryDownload(int index);
}
