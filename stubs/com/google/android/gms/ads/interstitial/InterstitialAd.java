// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here (see README.md).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /** Every load succeeds, handing an ad that shows nothing to onAdLoaded. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    /**
     * Does nothing, whereas the SDK opens a full-screen ad over the activity.
     */
    public void show(Activity activity) {
    }
}
