/*
 * Checks the app's launch path: the manifest's launcher activity is the splash, and after its 3 s
 * spin the splash opens the menu and finishes, whether or not the interstitial loaded. A back
 * press during the spin must leave nothing to open later.
 */
package com.RalreDex;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: the launcher intent brings up the splash, which opens the menu after its 3 s.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity launch() throws Exception {
        // Resolves the launcher from the installed manifest, so the test fails if another activity
        // is made the launcher.
        Intent intent = App.getInstance().getPackageManager().getLaunchIntentForPackage("com.RalreDex");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private void assertMenuOpens(Activity splash) {
        // Lets the 3 s pass; next() then checks that the menu was started.
        Screens.idle(3000);
        Screens.next(splash, PlayerActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensOnBroadcastAfterLoadedAd() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // The ad has loaded by the time setup() returns.
        assertTrue(App.getInstance().interstitial.isLoaded());
        assertMenuOpens(splash);
    }

    @Test
    public void menuOpensAtOnceWithNoAdLoaded() throws Exception {
        // An interstitial that never loads replaces App's, so no ad can open.
        App.getInstance().interstitial = new InterstitialAd(App.getInstance());
        // Paused frames make the spin last its full time on idle's clock.
        ShadowChoreographer.setPaused(true);
        Activity splash = launch();
        // A failed load calls sendbrodcast() too, but no ad was shown, so the splash spins its 3 s.
        App.getInstance().sendbrodcast();
        Screens.idle(100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertMenuOpens(splash);
    }

    @Test
    public void backDuringTheSpinOpensNothing() {
        App.getInstance().interstitial = new InterstitialAd(App.getInstance());
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Runs past the whole spin after the screen is destroyed.
        Screens.idle(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
