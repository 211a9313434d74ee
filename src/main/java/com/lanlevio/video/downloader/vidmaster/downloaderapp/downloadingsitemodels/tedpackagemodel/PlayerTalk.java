package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.tedpackagemodel;

/**
 * Empty Gson target; nobody reads this object, so its keys are skipped when parsing.
 */
public class PlayerTalk {

}
