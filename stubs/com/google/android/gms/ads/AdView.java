// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README.md).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view: it loads and shows no ad, so it takes no room. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Skips the SDK's check that the size and ad unit ID are set before loading.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
