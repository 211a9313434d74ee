/*
 * Runs a builder's process as soon as the director is constructed.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl;

public class FileDirector {

    public FileDirector(FileBuilder builder) {
        builder.process();
    }
}
