/*
 * Checks with Robolectric the screen the launcher opens. The manifest must name MainActivity as
 * the launcher activity, both images must be on screen with an AdView last in the banner
 * container, and each image must start its own activity. Taps on the two images share one count,
 * which tries the interstitial ad on every fourth tap. Every test starts from launch.
 */
package com.obtedor.pedossapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does, with the manifest's launcher activity and theme. */
    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher activity is not MainActivity, before that intent
        // is used to build it.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views are laid out and
        // attached when this returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startsWithBothImagesAndTheBannerOnScreen() {
        MainActivity activity = launch();

        // getGlobalVisibleRect is true only when part of the view is actually on screen, so this
        // checks layout and not just the visibility flag.
        assertTrue(activity.findViewById(R.id.obtedor).getGlobalVisibleRect(new Rect()));
        assertTrue(activity.findViewById(R.id.bomba_obtedor).getGlobalVisibleRect(new Rect()));
        ViewGroup banner = activity.findViewById(R.id.idqmlAnuncioBanner);
        // Only the last child is checked, so the AdView must be added after any children the
        // layout already holds.
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void eachImageOpensItsScreen() {
        MainActivity activity = launch();

        activity.findViewById(R.id.obtedor).performClick();
        // getNextStartedActivity returns and removes the oldest recorded start, so each click is
        // matched to its own intent.
        assertEquals(Obtedor.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.bomba_obtedor).performClick();
        assertEquals(PedoBomba.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyFourthTapOnEitherImageTriesTheInterstitial() {
        MainActivity activity = launch();
        int[] shown = {0};
        // Puts in the shared static slot an ad that counts its show calls.
        AnunciosURL.mInterstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOn) {
                shown[0]++;
            }
        };
        for (int tap = 1; tap <= 8; tap++) {
            // Odd taps hit bomba_obtedor and even taps hit obtedor. Integer tap / 4 expects 0
            // shows for taps 1 to 3, 1 from tap 4 and 2 at tap 8, so the count must run across
            // both images.
            activity.findViewById(tap % 2 == 0 ? R.id.obtedor : R.id.bomba_obtedor).performClick();
            assertEquals(tap / 4, shown[0]);
        }
    }
}
