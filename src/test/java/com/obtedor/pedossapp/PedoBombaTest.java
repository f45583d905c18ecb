/*
 * Checks with Robolectric the PedoBomba screen, which takes a sound and a delay from two spinners.
 * On play it starts CountdownService with them, counts the seconds down in the testo view and
 * plays the sound when the count ends. pressPlay sets up every test the same way: fourth sound,
 * third delay entry (7 seconds), play pressed, and a provider that counts the players made. The
 * tests then move the main looper's clock to check the countdown, leaving the screen and pressing
 * play a second time.
 */
package com.obtedor.pedossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PedoBombaTest {

    private ActivityController<PedoBomba> controller;
    private PedoBomba activity;
    private TextView testo;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Incremented each time a player asks the provider for media info, which happens once per data
     * source set, so it counts the players made.
     */
    private int players;

    /** Opens the screen, chooses the fourth sound and "7 seconds", and presses play. */
    @Before
    public void pressPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            players++;
            return new ShadowMediaPlayer.MediaInfo();
        });
        controller = Robolectric.buildActivity(PedoBomba.class).setup();
        activity = controller.get();
        testo = activity.findViewById(R.id.testo);
        ((Spinner) activity.findViewById(R.id.spinnerAudio)).setSelection(3);
        ((Spinner) activity.findViewById(R.id.spinnerSeconds)).setSelection(2);
        // Runs any tasks the two selections posted, so both choices are in place before play is
        // pressed.
        looper.idle();
        activity.findViewById(R.id.btnPlay).performClick();
        // Runs what the press posted without moving the clock, so the count still reads 7 when a
        // test begins.
        looper.idle();
    }

    @Test
    public void playsTheChosenSoundWhenTheCountdownEnds() {
        // The service must receive the chosen sound's string and 7 as selectedSeconds, the same
        // extras CountdownServiceTest sends.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CountdownService.class.getName(), service.getComponent().getClassName());
        assertEquals(activity.getString(R.string.pedo_carrtilla_masivo), service.getStringExtra("selectedAudio"));
        assertEquals(7, service.getIntExtra("selectedSeconds", 0));

        assertEquals("7", testo.getText().toString());
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals("6", testo.getText().toString());
        // The screen keeps a player of its own, and that is the one checked here.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertFalse(player.isPlaying());

        // 1 + 6 = 7 seconds, so pedo3 must start now and the count text must be cleared.
        looper.idleFor(Duration.ofSeconds(6));
        assertTrue(player.isPlaying());
        assertEquals(R.raw.pedo3, shadowOf(player).getSourceResId());
        assertEquals("", testo.getText().toString());
    }

    @Test
    public void leavingTheScreenStopsItsCountdown() {
        looper.idleFor(Duration.ofSeconds(2));
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        // Pause then stop, as when leaving the screen, 2 seconds into the 7-second count.
        controller.pause().stop();

        // Stopping must clear the text and release the player at once.
        assertEquals("", testo.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // 10 more seconds must neither set a new player nor write the count again.
        looper.idleFor(Duration.ofSeconds(10));
        assertNull(ReflectionHelpers.getField(activity, "mediaPlayer"));
        assertEquals("", testo.getText().toString());
    }

    @Test
    public void playingAgainReplacesTheRunningCountdown() {
        MediaPlayer first = ReflectionHelpers.getField(activity, "mediaPlayer");
        // Only pressPlay's press has made a player so far.
        assertEquals(1, players);
        looper.idleFor(Duration.ofSeconds(2));
        // Pressed again 2 seconds in; the first player must be released and a new 7-second count
        // must start from this press.
        activity.findViewById(R.id.btnPlay).performClick();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = ReflectionHelpers.getField(activity, "mediaPlayer");
        // The first count would have ended 5 s after this press, so nothing playing at 5.5 s and
        // playing at 7 s proves the count restarted.
        looper.idleFor(Duration.ofMillis(5500));
        assertFalse(second.isPlaying());
        looper.idleFor(Duration.ofMillis(1500));
        assertTrue(second.isPlaying());
    }
}
