/*
 * Checks the name screen that the menu opens with a player count: which name rows it shows, what
 * Start sends to the game, and how Start waits for a loaded interstitial but not for a missing
 * one.
 */
package com.RalreDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChoosePlayerTest {

    /**
     * Fields left empty are sent as "Player n"; only player 1 was typed.
     */
    private void assertNamesSent(ChoosePlayerActivity choose) {
        Bundle extras = shadowOf(choose).getNextStartedActivity().getExtras();
        assertEquals(3, extras.getInt("total"));
        assertEquals("Ann", extras.getString("p1"));
        assertEquals("Player 2", extras.getString("p2"));
        assertEquals("Player 3", extras.getString("p3"));
    }

    @Test
    public void totalShowsItsRowsAndStartSendsNamesOrPlaceholders() {
        ChoosePlayerActivity choose = Screens.choosePlayers(3).get();
        assertEquals(View.VISIBLE, choose.p1.getVisibility());
        assertEquals(View.VISIBLE, choose.p3.getVisibility());
        // A total of 3 shows rows p1 to p3 and removes p4.
        assertEquals(View.GONE, choose.p4.getVisibility());

        choose.player1.setText("Ann");
        assertTrue(App.getInstance().interstitial.isLoaded());
        choose.start.performClick();
        // With an ad loaded, Start opens nothing yet; the idle that follows lets the ad close and
        // the game open.
        assertNull(shadowOf(choose).getNextStartedActivity());
        Screens.idle(0);
        assertNamesSent(choose);
    }

    @Test
    public void startOpensTheGameAtOnceWithNoAdLoaded() {
        // An interstitial that never loads replaces App's.
        App.getInstance().interstitial = new InterstitialAd(App.getInstance());
        ChoosePlayerActivity choose = Screens.choosePlayers(3).get();
        // A failed load calls sendbrodcast() too, but no ad was shown, so the game waits for Start.
        App.getInstance().sendbrodcast();
        Screens.idle(100);
        assertNull(shadowOf(choose).getNextStartedActivity());
        choose.player1.setText("Ann");
        choose.start.performClick();
        assertNamesSent(choose);
    }

    @Test
    public void backClosesAndLeavesNoReceiver() {
        ActivityController<ChoosePlayerActivity> choose = Screens.choosePlayers(1);
        choose.get().back.performClick();
        assertTrue(choose.get().isFinishing());
        choose.pause().stop().destroy();
        // Once destroyed, the screen leaves no receiver for App.ONSHOWADBRODCAST2 on the
        // application.
        assertFalse(shadowOf(App.getInstance()).hasReceiverForIntent(new Intent(App.ONSHOWADBRODCAST2)));
    }
}
