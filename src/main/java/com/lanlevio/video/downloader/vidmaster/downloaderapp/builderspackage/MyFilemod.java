package com.lanlevio.video.downloader.vidmaster.downloaderapp.builderspackage;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MyFile;

/**
 * MyFile under the name the builderspackage builders use; it adds nothing.
 */
public class MyFilemod extends MyFile {

}
