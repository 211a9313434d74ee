package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

/**
 * Empty Gson target for the "comScore" object; its keys are skipped when parsing.
 */
public class ComScore {

}
