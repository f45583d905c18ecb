/*
 * Checks with Robolectric the Obtedor screen. Each spinner position must map to its own raw sound,
 * which the play button starts, and the up arrow must finish the activity. The interstitial must
 * be tried on every second press. A second press must play over the first sound, with each player
 * released when it completes. The spinner's closed view and its drop-down rows must use different
 * text colours. open builds a fresh, resumed activity for every test, and the tests read the
 * private mediaPlayer field to reach the player made by the last press.
 */
package com.obtedor.pedossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ObtedorTest {

    private Obtedor activity;
    private Spinner spinner;

    @Before
    public void open() {
        // Default media info for every source, so ShadowMediaPlayer accepts any raw sound set on a
        // player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(Obtedor.class).setup().get();
        spinner = activity.findViewById(R.id.spinner);
    }

    @Test
    public void playsTheChosenSoundAndTheUpArrowLeaves() {
        // names and sounds are parallel arrays in spinner order; for example, position 4 is
        // pedo_pujado and must play pedo4.
        int[] names = {R.string.pedo_mojado_rapido, R.string.pequeño_real_pedo, R.string.pedo_vegano,
                R.string.pedo_carrtilla_masivo, R.string.pedo_pujado, R.string.pedo_pujado_regalo,
                R.string.pedo_aguado_regalo, R.string.pedo_pujado_maldad, R.string.pedo_carretilla_mojado};
        int[] sounds = {R.raw.pedo, R.raw.pedo1, R.raw.pedo2, R.raw.pedo3, R.raw.pedo4, R.raw.pedo5,
                R.raw.pedo6, R.raw.pedo7, R.raw.pedo8};
        for (int position = 0; position < names.length; position++) {
            spinner.setSelection(position);
            // The selected item must equal the string itself, so the adapter must hold these
            // resource strings in this order.
            assertEquals(activity.getString(names[position]), spinner.getSelectedItem());
            activity.findViewById(R.id.btnPlay).performClick();
            // Read after each press, because a press may make a new player.
            MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
            assertEquals(sounds[position], shadowOf(player).getSourceResId());
            assertTrue(player.isPlaying());
        }

        // android.R.id.home is the item id that the action bar's up arrow sends to
        // onOptionsItemSelected.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everySecondPressTriesTheInterstitial() {
        int[] shown = {0};
        View play = activity.findViewById(R.id.btnPlay);
        // With no ad loaded, presses 1 and 2 must not throw.
        AnunciosURL.mInterstitialAd = null;
        play.performClick();
        play.performClick();
        AnunciosURL.mInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOn) {
                shown[0]++;
            }
        };
        // With the counting ad in place, press 3 must show nothing and press 4 must show it
        // exactly once.
        play.performClick();
        assertEquals(0, shown[0]);
        play.performClick();
        assertEquals(1, shown[0]);
    }

    @Test
    public void pressingAgainPlaysOverTheLastSoundAndEachPlayerIsReleasedWhenItEnds() {
        View play = activity.findViewById(R.id.btnPlay);
        play.performClick();
        // first is the player made by press 1.
        MediaPlayer first = ReflectionHelpers.getField(activity, "mediaPlayer");
        play.performClick();

        // A second press must not stop the first player, so the two sounds overlap.
        assertTrue(first.isPlaying());
        // After 2 seconds of idling, first's playback must have completed and the player must be
        // in END, that is, released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void spinnerShowsTheClosedTextInPurpleAndTheRowsInBlack() {
        SpinnerAdapter adapter = spinner.getAdapter();
        // getView builds the closed spinner's view and getDropDownView builds an open-list row;
        // position 4 also checks the row's text.
        TextView closed = (TextView) adapter.getView(0, null, spinner);
        TextView row = (TextView) adapter.getDropDownView(4, null, spinner);

        // Closed text is purple_700 while rows are black, so the two views must be styled
        // separately.
        assertEquals(activity.getColor(R.color.purple_700), closed.getCurrentTextColor());
        assertEquals(activity.getString(R.string.pedo_pujado), row.getText().toString());
        assertEquals(activity.getColor(R.color.black), row.getCurrentTextColor());
    }
}
