package com.lanlevio.video.downloader.vidmaster.downloaderapp.viewbrowse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The in-app browser's single tab: a WebView with JavaScript on, which BeHeWebClient asks whether
 * it is the current tab and whether it browses privately.
 */
public class BeHeView extends WebView {
    /**
     * A new view starts as the current, non-private tab.
     */
    private boolean isCurrentTab = true;
    private boolean isPrivate = false;

    @SuppressLint("SetJavaScriptEnabled")
    public BeHeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public boolean isCurrentTab() {
        return isCurrentTab;
    }

    public void setIsCurrentTab(boolean isCurrentTab) {
        this.isCurrentTab = isCurrentTab;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * This cast needs the view to be created with an Activity context; any other context throws
     * ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }
}
