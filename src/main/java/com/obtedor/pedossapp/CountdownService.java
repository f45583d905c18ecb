/*
 * Plays a chosen sound after a delay as a started, unbound service. The intent's "selectedAudio"
 * name picks a raw audio resource, and "selectedSeconds" sets the length of a countdown whose
 * finish starts playback. Each new start cancels the previous timer and releases the previous
 * player before it builds new ones. onDestroy releases both.
 */
package com.obtedor.pedossapp;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.IBinder;

public class CountdownService extends Service {

    private MediaPlayer mediaPlayer ;
    private CountDownTimer countDownTimer;
    private int selectedSeconds;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String selectedAudio = intent.getStringExtra("selectedAudio");
        // A new start replaces a pending countdown: its timer and player are dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }


        // Names are compared as text against the same string resources PedoBomba puts in its audio
        // spinner, so both lists must stay in step.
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
           // Default sound, used when the name matches no branch above, such as the first spinner
           // option.
           mediaPlayer = MediaPlayer.create(this, R.raw.pedo);
        }

        // A missing extra gives 0, so the timer below runs 0 ms and plays almost at once.
        selectedSeconds = intent.getIntExtra("selectedSeconds", 0);

         // The delay is in milliseconds, so 5 seconds becomes 5000 ms, ticking each 1000 ms.
         // onTick does nothing here because the service has no display.
         countDownTimer = new CountDownTimer(selectedSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Countdown finished, play the selected audio
                mediaPlayer.start();
            }
        }.start();

        // If the process is killed, the system does not recreate the service, so a pending
        // countdown is lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clean up resources
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
