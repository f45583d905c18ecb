/*
 * Checks with Robolectric that CountdownService, started with a sound name and an optional delay
 * in seconds, picks a raw sound for that name and starts it only once the delay has passed on the
 * main looper's clock, and that it plays nothing once destroyed. Each test goes through start,
 * then moves the looper's clock ahead to step time.
 */
package com.obtedor.pedossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownServiceTest {

    /**
     * idleFor moves this looper's clock ahead and runs whatever falls due, so delays pass without
     * real waiting.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private ServiceController<CountdownService> controller;
    private MediaPlayer player;

    @Before
    public void allowPlayers() {
        // ShadowMediaPlayer rejects a data source it has no media info for; this provider gives
        // every source default info, so whatever sound the service picks can be set and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * A null seconds leaves the selectedSeconds extra out entirely. The private mediaPlayer field
     * is read right after startCommand, so the service must have made its player by then.
     */
    private void start(int name, Integer seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountdownService.class)
                .putExtra("selectedAudio", RuntimeEnvironment.getApplication().getString(name));
        if (seconds != null) {
            intent.putExtra("selectedSeconds", seconds);
        }
        controller = Robolectric.buildService(CountdownService.class, intent).create().startCommand(0, 1);
        player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
    }

    @Test
    public void playsTheNamedSoundOnceTheDelayHasPassed() {
        // Five seconds: at 4.9 s the player must not be playing, and at 5.0 s it must be; this
        // name maps to pedo7.
        start(R.string.pedo_pujado_maldad, 5);

        assertEquals(R.raw.pedo7, shadowOf(player).getSourceResId());
        looper.idleFor(Duration.ofMillis(4900));
        assertFalse(player.isPlaying());
        looper.idleFor(Duration.ofMillis(100));
        assertTrue(player.isPlaying());
    }

    @Test
    public void aNameNoBranchMatchesPlaysTheDefaultAtOnceWithoutADelay() {
        start(R.string.pedo_mojado_rapido, null);

        // The looper is only idled here and the clock does not move, so the default sound must
        // start with no delay.
        looper.idle();
        assertEquals(R.raw.pedo, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
    }

    @Test
    public void stoppingBeforeTheEndPlaysNothing() {
        start(R.string.pedo_vegano, 5);
        looper.idleFor(Duration.ofSeconds(2));

        // Destroyed 2 s into a 5 s delay; 10 more seconds must leave the player in END (released),
        // so the pending start never ran on it.
        controller.destroy();
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
