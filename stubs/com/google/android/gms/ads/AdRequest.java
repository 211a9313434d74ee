// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (play-services-ads), not
// the real library: an empty request object built by AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
