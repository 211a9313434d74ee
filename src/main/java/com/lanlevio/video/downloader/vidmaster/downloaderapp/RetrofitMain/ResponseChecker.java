/*
 * Callback pair; the callers here pass onFail either a Response or a Throwable.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain;

public interface ResponseChecker {

    public void onSuccess(Object object);

    public void onFail(Object object);


}
