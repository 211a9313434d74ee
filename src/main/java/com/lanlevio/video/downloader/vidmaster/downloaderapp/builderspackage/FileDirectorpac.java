package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

public class FileDirectorpac {

    /**
     * Constructor for file director, runs the given builder
     * @param b file builder
     */
    public FileDirectorpac(FileBuilderpac b){
        // Processing runs inside the constructor, so building the director performs the network
        // work synchronously.
        b.process();
    }

}
