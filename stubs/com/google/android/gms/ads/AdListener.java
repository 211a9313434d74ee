// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads), not
// the real library: the five callbacks, all empty. The stand-in ads never call them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
