package com.obtedor.pedossapp;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Home screen. One image opens Obtedor and the other opens PedoBomba. The screen also has a banner
 * and loads the interstitial shared through AnunciosURL.
 */
public class MainActivity extends AppCompatActivity {
    ImageView bomba_obtedor,obtedor;
    /**
     * An interstitial is attempted only when this equals 4, and it is reset to 0 afterwards.
     */
    int click=0;
    /**
     * Obtedor.onCreate and PedoBomba.onCreate set this to false.
     */
    public static boolean variable = true;
    private AppOpenAdManager appOpenAdManager;


    RelativeLayout idqmlAnuncioBanner;


    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        obtedor = findViewById(R.id.obtedor);
        bomba_obtedor = findViewById(R.id.bomba_obtedor);
      // WRAP_CONTENT lets the adaptive ad size set the dimensions. The rule added below places the
      // banner under the view with id text.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Initialization runs asynchronously. The ad loads below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override    public void onInitializationComplete(InitializationStatus initializationStatus) {    }
        });


        
        idqmlAnuncioBanner = findViewById(R.id.idqmlAnuncioBanner);
        // Anuncio banner
        // Create an ad request.
        AdRequest adRequest = new  AdRequest.Builder().build();

        // Create an ad view.
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.text);
        adView.setLayoutParams(layoutParams);
        // The size must be set before loadAd. It follows the current screen width.
        adView.setAdSize(getAdSize());
        // Add the ad view to the view hierarchy.
        idqmlAnuncioBanner.addView(adView);

        // Load an adaptive size ad.
        adView.loadAd(adRequest);
        //Inicio Anuncio intersticial
        InterstitialAd.load(MainActivity.this, AnunciosURL.Intersticial, adRequest, new
                InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // El mInterstitialAd como una referencia la pueden necesitar utilizar mas tarde.
                        AnunciosURL.mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Cleared so the click handlers skip show() rather than use an older ad.
                        AnunciosURL.mInterstitialAd = null;
                    }});// Termina aquí Anuncios intersticiales

        obtedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the next screen starts before the ad check; bomba_obtedor checks first and
                // starts its screen afterwards.
                Intent i = new Intent(MainActivity.this, Obtedor.class);
                startActivity(i);
                click++;

                if(click==4){


                    // Anuncio intersticial

                    if (AnunciosURL.mInterstitialAd!= null) {
                        AnunciosURL.mInterstitialAd.show(MainActivity.this);
                    } else { Log.d("TAG", "The interstitial ad wasn't ready yet."); }
                    Log.e("anuncio", "Funciona");
                    click=0;
                }


            }
        });
        bomba_obtedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click++;
                if(click==4){


                    // Anuncio intersticial

                    if (AnunciosURL.mInterstitialAd!= null) {
                        AnunciosURL.mInterstitialAd.show(MainActivity.this);
                    } else { Log.d("TAG", "The interstitial ad wasn't ready yet."); }
                    Log.e("anuncio", "Funciona");
                    click=0;
                }
                Intent i = new Intent(MainActivity.this, PedoBomba.class);
                startActivity(i);
            }
        });



    }

    //función para calcular el tamaño del anucio banner
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onResume() {
        super.onResume();
    }





    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }


}
