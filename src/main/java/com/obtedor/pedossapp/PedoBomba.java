/*
 * Screen where the user picks a sound and a delay, then presses play to hear the sound when a
 * countdown ends. Pressing play starts CountdownService with the sound name and seconds. It also
 * runs a local countdown that shows the remaining seconds in testo, plays its own MediaPlayer, and
 * shows the shared interstitial from AnunciosURL at the end. The seconds spinner's listener stores
 * the delay in selectedSeconds, which startCountdown reads. onStop cancels the local timer and
 * player but not the service.
 */
package com.obtedor.pedossapp;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PedoBomba extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Spinner audioSpinner,secondsSpinner;
    private Button btnPlay;
    /**
     * Null until the first press and again after onStop. Each press replaces it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Written by onItemSelected and read by startCountdown. It stays 0 until the listener first
     * fires.
     */
    private int selectedSeconds;
    private MediaPlayer mediaPlayer ;
    RelativeLayout idqmlAnuncioBanner;

    TextView testo;
    int click=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedo_bomba);
        // Wrap-content params placed below the view with id text. They are used only for the
        // banner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The completion callback is empty, so the banner and interstitial are requested without
        // waiting for initialization.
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
        // Sized from the screen width computed in getAdSize.
        adView.setAdSize(getAdSize());
        // Add the ad view to the view hierarchy.
        idqmlAnuncioBanner.addView(adView);

        // Load an adaptive size ad.
        adView.loadAd(adRequest);
        //Inicio Anuncio intersticial
        InterstitialAd.load(PedoBomba.this, AnunciosURL.Intersticial, adRequest, new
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
                        AnunciosURL.mInterstitialAd = null;
                    }});// Termina aquí Anuncios intersticiales

        MainActivity.variable =false;

        audioSpinner =  findViewById(R.id.spinnerAudio);
        secondsSpinner =findViewById(R.id.spinnerSeconds);
        btnPlay =  findViewById(R.id.btnPlay);
        testo = findViewById(R.id.testo);


// Puedes agregar más opciones al Spinner según tus necesidades
        List<String> audioOptions = new ArrayList<>();

        // The first option has no branch in startCountdown or CountdownService, so it falls
        // through to the default R.raw.pedo sound.
        audioOptions.add(getString(R.string.pedo_mojado_rapido));
        audioOptions.add(getString(R.string.pequeño_real_pedo));
        audioOptions.add(getString(R.string.pedo_vegano));
        audioOptions.add(getString(R.string.pedo_carrtilla_masivo));
        audioOptions.add(getString(R.string.pedo_pujado));
        audioOptions.add(getString(R.string.pedo_pujado_regalo));
        audioOptions.add(getString(R.string.pedo_aguado_regalo));
        audioOptions.add(getString(R.string.pedo_pujado_maldad));
        audioOptions.add(getString(R.string.pedo_carretilla_mojado));

        ArrayAdapter<String> audioAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, audioOptions);
        audioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        audioSpinner.setAdapter(audioAdapter);

// Puedes agregar más opciones al Spinner según tus necesidades
        List<String> secondsOptions = new ArrayList<>();

        // Labels must keep the "number space word" form, because the value is the text before the
        // first space: "15 seconds" gives 15.
        secondsOptions.add("5 seconds");
        secondsOptions.add("6 seconds");
        secondsOptions.add("7 seconds");
        secondsOptions.add("8 seconds");
        secondsOptions.add("9 seconds");
        secondsOptions.add("10 seconds");
        secondsOptions.add("15 seconds");
        secondsOptions.add("20 seconds");


        ArrayAdapter<String> secondsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, secondsOptions);
        secondsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondsSpinner.setAdapter(secondsAdapter);

        // Only the seconds spinner gets a listener. The audio choice is read when play is pressed.
        secondsSpinner.setOnItemSelectedListener(this);


        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Obtener las opciones seleccionadas en los Spinners
                String selectedAudio = audioSpinner.getSelectedItem().toString();
                // This local value goes to the service. The local countdown uses the field set by
                // onItemSelected, and both hold the same number once the listener has run.
                int selectedSeconds = Integer.parseInt(secondsSpinner.getSelectedItem().toString().split(" ")[0]);

                // Iniciar el servicio con las opciones seleccionadas
                Intent serviceIntent = new Intent(PedoBomba.this, CountdownService.class);
                serviceIntent.putExtra("selectedAudio", selectedAudio);
                serviceIntent.putExtra("selectedSeconds", selectedSeconds);
                startService(serviceIntent);

                // Iniciar la cuenta regresiva
                startCountdown();
            }
        });

        // Mostrar la flecha hacia atrás en la ActionBar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //Acción que se ejecuta al presionar flecha de regreso
        super.onBackPressed();
    }


    /**
     * The previous timer is cancelled and the previous player released before the new player is
     * picked by name, so only the latest press plays.
     */
    private void startCountdown() {
        String selectedAudio = audioSpinner.getSelectedItem().toString();
        // A press while a countdown runs replaces it: its timer and player are dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (selectedAudio.equals(getString(R.string.pequeño_real_pedo))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo1);
        } else if (selectedAudio.equals(getString(R.string.pedo_vegano))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo2);
        } else if (selectedAudio.equals(getString(R.string.pedo_carrtilla_masivo))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo3);
        } else if (selectedAudio.equals(getString(R.string.pedo_pujado))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo4);
        } else if (selectedAudio.equals(getString(R.string.pedo_pujado_regalo))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo5);
        } else if (selectedAudio.equals(getString(R.string.pedo_aguado_regalo))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo6);
        } else if (selectedAudio.equals(getString(R.string.pedo_pujado_maldad))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo7);
        } else if (selectedAudio.equals(getString(R.string.pedo_carretilla_mojado))) {
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo8);
        } else {
           // Default sound, used when no branch above matches, e.g. the first option.
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo);
        }

        // The 1000L literal makes the product a long, so 10 seconds gives 10000 ms.
        long duration = selectedSeconds * 1000L;

        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 4800 ms remaining shows 4.
                long remainingSeconds = millisUntilFinished / 1000;
                // Mostrar el tiempo restante en la interfaz de usuario
                testo.setText("" + remainingSeconds);
            }

            @Override
            public void onFinish() {
                // La cuenta regresiva ha terminado, reproducir el audio seleccionado
                mediaPlayer.start();
                // Uses whichever interstitial the last load from any screen stored, and shows it
                // over this activity.
                if (AnunciosURL.mInterstitialAd!= null) {
                    AnunciosURL.mInterstitialAd.show(PedoBomba.this);
                } else { Log.d("TAG", "The interstitial ad wasn't ready yet."); }
                Log.e("anuncio", "Funciona");
                // Restores the play label and clears the countdown text for the next press.
                btnPlay.setText(getString(R.string.btn_play));
                testo.setText("");
            }
        }.start();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Obtener el valor seleccionado del Spinner de segundos
        selectedSeconds = Integer.parseInt(adapterView.getItemAtPosition(i).toString().split(" ")[0]);
    }

    /**
     * Nothing to do, so selectedSeconds keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Releasing and cancelling here stops the local sound from playing after the screen is hidden.
     * The timer in CountdownService keeps running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Clears the remaining-seconds text so a stale number is not shown on return.
        testo.setText("");
    }


    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.625 gives 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
