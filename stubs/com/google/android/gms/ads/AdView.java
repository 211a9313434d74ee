// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads (play-services-ads), not the
// real library: a plain empty View that never loads or shows an ad and never calls its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** No ad ever loads, so the view takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Does nothing: no ad is loaded and no callback fires. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Nothing to release: no ad is ever loaded. */
    public void destroy() {
    }
}
