package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.DailyMotionModel;

/**
 * Empty Gson target for the subtitles object; its contents are skipped when parsing.
 */
public class Subtitles {

}
