/*
 * Empty Gson target: any JSON object maps to it, and all of its keys are dropped.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.downloadingsitemodels.ScriptOwnModel;

public class AutomaticCaptions {

}
