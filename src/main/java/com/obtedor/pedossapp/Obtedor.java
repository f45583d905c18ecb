package com.obtedor.pedossapp;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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

public class Obtedor extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private MediaPlayer mediaPlayer;
    private Spinner spinner;
    private ImageView btnPlay;
    RelativeLayout idqmlAnuncioBanner;

    //Array que almacenará los sonidos a reproducir
    private int[] audioResources = {
            R.raw.pedo, R.raw.pedo1, R.raw.pedo2, R.raw.pedo3,
            R.raw.pedo4, R.raw.pedo5,R.raw.pedo6,
            R.raw.pedo7, R.raw.pedo8
    };

    //Var global de click
    int click=0;

    List<String> audioList = new ArrayList<>(); //Lista para almacenar nombre de audios

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtedor);

        MainActivity.variable=false;
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        //Inicializar sdk
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Banner
        idqmlAnuncioBanner=findViewById(R.id.idqmlAnuncioBanner);

        // Cree una solicitud de anuncio.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Obtener el tamano de pantalla del movil
        AdSize adSize = getAdSize();

        // Cree una AdView con el ID de la unidad de anuncios
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));

        // Colocar el banner debajo del texto
        params.addRule(RelativeLayout.BELOW,R.id.txt);
        adView.setLayoutParams(params);

        // Establecer el tamano de anuncio y comenzar a cargar anuncios.
        adView.setAdSize(adSize);

        // Inicie la carga del anuncio
        idqmlAnuncioBanner.addView(adView);
        adView.loadAd(adRequest);

        //Anuncio Intersticial
        InterstitialAd.load(this, AnunciosURL.Intersticial, adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                AnunciosURL.mInterstitialAd  = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.i("ContentValues", loadAdError.getMessage());
                AnunciosURL.mInterstitialAd  = null;
            }
        });

        // Initializing Spinner
        spinner = findViewById(R.id.spinner);
        // Initializing Button
        btnPlay = findViewById(R.id.btnPlay);

        // The order must match audioResources index for index, because playAudio uses the spinner
        // position to index both.
        audioList.add(getString(R.string.pedo_mojado_rapido));
        audioList.add(getString(R.string.pequeño_real_pedo));
        audioList.add(getString(R.string.pedo_vegano));
        audioList.add(getString(R.string.pedo_carrtilla_masivo));
        audioList.add(getString(R.string.pedo_pujado));
        audioList.add(getString(R.string.pedo_pujado_regalo));
        audioList.add(getString(R.string.pedo_aguado_regalo));
        audioList.add(getString(R.string.pedo_pujado_maldad));
        audioList.add(getString(R.string.pedo_carretilla_mojado));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, audioList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Configurando adaptador personalizado
        MySpinnerAdapter adapter1 = new MySpinnerAdapter(this,audioList);
        // This replaces the adapter set above, so the selected position comes from this adapter's
        // list.
        spinner.setAdapter(adapter1);
        spinner.setOnItemSelectedListener(this);

        // Configurando escucha de clics del botón
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio();
                click++;

                // The interstitial is attempted on every second press. The counter resets whether
                // or not an ad was ready, so a missed ad waits for two more presses.
                if(click==2) {
                    if (AnunciosURL.mInterstitialAd != null) {
                        AnunciosURL.mInterstitialAd.show(Obtedor.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    Log.e("anuncio", "Funciona");
                    click=0;
                }
            }
        });

        // This throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home/up arrow, leaves the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

    private void playAudio() {
        // Reproduciendo audio seleccionado cuando se presiona el botón de reproducción
        // obteniendo la posición del audio seleccionado
        int position = spinner.getSelectedItemPosition();

        // Obtener el recurso de sonido correspondiente
        int resource = audioResources[position];

        // Each press creates a new player, so sounds may overlap. Each player is released when its
        // sound ends; the field holds only the latest one, which onDestroy also releases.
        mediaPlayer = MediaPlayer.create(this, resource);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Liberar el recurso MediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // The field is cleared so a released player is never touched again.
            mediaPlayer = null;
        }
    }

    private AdSize getAdSize() {
        // Determine el ancho de la pantalla en píxeles y la densidad

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        //calcule el ancho de anuncio en dps
        int adWidth = (int) (widthPixels / density);

        // The banner height is chosen for the current orientation, so the size is computed once
        // per onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
