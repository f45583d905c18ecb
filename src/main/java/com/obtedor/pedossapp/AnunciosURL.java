/*
 * Static holder for the interstitial ad unit id and the last loaded interstitial ad.
 */
package com.obtedor.pedossapp;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AnunciosURL {

    //Anuncio Intersticial
    public static String Intersticial="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static InterstitialAd mInterstitialAd;


}
