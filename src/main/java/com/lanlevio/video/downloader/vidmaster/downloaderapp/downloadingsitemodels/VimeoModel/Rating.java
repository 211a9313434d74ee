package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.VimeoModel;

/**
 * Empty Gson target; nobody reads this object, so its keys are skipped when parsing.
 */
public class Rating {

}
