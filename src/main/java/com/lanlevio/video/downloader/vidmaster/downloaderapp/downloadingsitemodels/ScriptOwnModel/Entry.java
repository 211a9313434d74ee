package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

/**
 * Empty Gson target for one item of the "entries" list; its keys are skipped when parsing.
 */
public class Entry {

}
