// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (play-services-ads), not the
// real library: only the two banner sizes the app names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
