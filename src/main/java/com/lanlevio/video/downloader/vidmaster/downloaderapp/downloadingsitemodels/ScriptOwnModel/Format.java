package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

/**
 * Empty Gson target for one item of the "formats" list; its keys are skipped when parsing.
 */
public class Format {

}
