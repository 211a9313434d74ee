package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

/**
 * Empty Gson target for the "http_headers" object; its keys are skipped when parsing.
 */
public class HttpHeaders_ {

}
