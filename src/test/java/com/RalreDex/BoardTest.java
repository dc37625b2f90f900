/*
 * Drives the game screen through Robolectric as ChoosePlayerActivity opens it, with animation
 * frames paused so that the dice spin and each step take real time on the clock that
 * Screens.idle() moves. landOn() taps the dice and rewrites player1Score during the spin, so the
 * roll ends on a chosen square. Each test then checks MainActivity's fields, views, dialogs and
 * started intents.
 */
package com.RalreDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    /** Long enough for the 2 s spin and six steps of 300 ms. */
    private static final long ROLL = 5000;

    /**
     * Kept so that a test can destroy the screen.
     */
    private ActivityController<MainActivity> screen;

    /** The game screen as ChoosePlayerActivity opens it for these names. */
    private MainActivity board(String... names) {
        // At most four names, one per field.
        ChoosePlayerActivity choose = Screens.choosePlayers(names.length).get();
        EditText[] fields = {choose.player1, choose.player2, choose.player3, choose.player4};
        for (int n = 0; n < names.length; n++) {
            fields[n].setText(names[n]);
        }
        // openscreen() starts the game at once, which next() needs; Start would wait for the ad
        // first.
        choose.openscreen();
        screen = Screens.next(choose, MainActivity.class);
        // Runs tasks already posted without moving the clock.
        Screens.idle(0);
        screen.windowFocusChanged(true);
        // Animations then take their own time on the clock that idle() moves.
        ShadowChoreographer.setPaused(true);
        return screen.get();
    }

    /** Taps the dice and, before the spin ends, puts player 1 where that roll reaches the square. */
    private static void landOn(MainActivity game, int square) {
        game.imgDice.performClick();
        // The move starts only after the spin, so a roll of 4 for square 28 sets 24, and 24 + 4 =
        // 28.
        game.player1Score = square - game.Randvalue;
        Screens.idle(ROLL);
    }

    /** A finger's tap, which a view that is not clickable refuses. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static int color(View ball) {
        // Throws ClassCastException for any background that is not a plain colour.
        return ((ColorDrawable) ball.getBackground()).getColor();
    }

    @Test
    public void boardShowsTheNamesTheirBallsAndWhoseTurnItIs() {
        MainActivity game = board("Ann", "Bob");
        assertEquals("Ann", game.player1.getText().toString());
        assertEquals("Bob", game.player2.getText().toString());
        assertEquals(View.VISIBLE, game.imgBall1.getVisibility());
        assertEquals(View.VISIBLE, game.imgBall2.getVisibility());
        // With two players, balls 3 and 4 keep their place but are hidden, while view3 leaves the
        // layout.
        assertEquals(View.INVISIBLE, game.imgBall3.getVisibility());
        assertEquals(View.INVISIBLE, game.imgBall4.getVisibility());
        assertEquals(View.GONE, game.view3.getVisibility());
        assertNotEquals(color(game.imgBall1), color(game.imgBall2));
        assertEquals(MainActivity.getBoxX(1), game.imgBall2.getX(), 0);
        assertEquals(MainActivity.getBoxY(1), game.imgBall2.getY(), 0);
        // The player to move is named in white.
        assertEquals(Color.WHITE, game.player1.getCurrentTextColor());
        assertEquals(game.getResources().getColor(R.color.light), game.player2.getCurrentTextColor());
    }

    @Test
    public void rollShowsAFaceAfterTheSpinAndMovesSquareBySquareByTheRules() {
        MainActivity game = board("Ann", "Bob");
        long tapped = SystemClock.uptimeMillis();
        // A real touch, so that the dice's clickable state applies.
        touch(game.imgDice);
        Screens.idle(1000);
        int roll = game.Randvalue;
        // A second tap during the spin is refused.
        touch(game.imgDice);
        // Waits in 10 ms steps until player 1 takes its first step.
        for (int wait = 0; wait < 500 && game.player1Score == 1; wait++) {
            Screens.idle(10);
        }
        assertTrue(SystemClock.uptimeMillis() - tapped >= 2000);
        assertEquals(2, game.player1Score);
        assertEquals(roll, game.Randvalue);
        int[] faces = {R.drawable.dice1, R.drawable.dice2, R.drawable.dice3, R.drawable.dice4, R.drawable.dice5,
                R.drawable.dice6};
        // A roll of 3 shows index 2, which is dice3.
        assertEquals(faces[roll - 1], shadowOf(game.imgDice.getDrawable()).getCreatedFromResId());
        assertFalse(game.imgDice.isClickable());
        Screens.idle(ROLL);
        // The jump applies after all steps, so a 6 ends on Game.getJumpVal(7).
        assertEquals(Game.getJumpVal(1 + roll), game.player1Score);
        // A 6 keeps the turn with player 1.
        assertEquals(roll == 6 ? 1 : 2, game.playerpos);
        assertTrue(game.imgDice.isClickable());
    }

    @Test
    public void ladderClimbOpensWinScreenWhoseOkClosesAfterTheAd() {
        MainActivity game = board("Ann", "Bob");
        landOn(game, 28);
        // 28 is the foot of a ladder whose top is 84.
        assertEquals(84, game.player1Score);
        Intent climb = shadowOf(game).getNextStartedActivity();
        // skip = 84 - 28 = 56, and remaining = 100 - 84 = 16.
        assertEquals(56, climb.getIntExtra("skip", 0));
        assertEquals(16, climb.getIntExtra("remaining", 0));

        WinActivity win = Robolectric.buildActivity(WinActivity.class, climb).setup().get();
        assertEquals("You have skipped 56 points \n\n 16 are remaining!", win.wintext.getText().toString());
        assertTrue(App.getInstance().interstitial.isLoaded());
        // A failed load calls sendbrodcast() too, but no ad was shown, so the screen stays until OK.
        App.getInstance().sendbrodcast();
        Screens.idle(100);
        assertFalse(win.isFinishing());
        win.okbt.performClick();
        // OK shows the ad, and the screen closes only once the next idle delivers the ad's close.
        assertFalse(win.isFinishing());
        Screens.idle(100);
        assertTrue(win.isFinishing());
    }

    @Test
    public void leavingDuringARollOpensNothingAfterwards() {
        MainActivity game = board("Ann", "Bob");
        game.imgDice.performClick();
        game.player1Score = 28 - game.Randvalue;
        Screens.idle(1000);
        game.onBackPressed();
        screen.pause().stop().destroy();
        Screens.idle(ROLL);
        // Nothing the roll posted may start a screen once this one is gone.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void exactlyHundredShowsTheWinnerWhoseOkEndsTheGame() {
        MainActivity game = board("Ann", "Bob");
        landOn(game, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ann won!", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.reset).performClick();
        assertFalse(dialog.isShowing());
        // Reset closes the dialog and finishes the game screen.
        assertTrue(game.isFinishing());
    }

    @Test
    public void rollPastHundredLeavesThePlayerWhereItWas() {
        MainActivity game = board("Ann");
        for (int tries = 0; tries < 50; tries++) {
            game.imgDice.performClick();
            // From 99 a roll of 1 would win, so only larger rolls are used; a roll of 1 is left to
            // finish.
            if (game.Randvalue > 1) {
                game.player1Score = 99;
                Screens.idle(ROLL);
                // 99 plus a roll of 2 to 6 overshoots 100, so the score stays.
                assertEquals(99, game.player1Score);
                assertNull(ShadowDialog.getLatestDialog());
                return;
            }
            Screens.idle(ROLL);
        }
        fail("no roll above 1");
    }

    @Test
    public void turnPassesOnWrapsAfterTheLastPlayerAndStaysOnASix() {
        MainActivity game = board("Ann", "Bob", "Cid");
        // Called directly, without rolling: the turn goes from 1 to 2, then 2 to 3, then wraps
        // from 3 to 1.
        game.setplayer(1, 2);
        assertEquals(2, game.playerpos);
        game.setplayer(2, 5);
        assertEquals(3, game.playerpos);
        assertEquals(Color.WHITE, game.player3.getCurrentTextColor());
        game.setplayer(3, 1);
        assertEquals(1, game.playerpos);
        game.setplayer(1, 6);
        assertEquals(1, game.playerpos);
    }

    @Test
    public void boxPositionsMatchTheWorkedValues() {
        // Static sizes: a 1080 px board, 108 px boxes and 40 px balls.
        MainActivity.xwidth = 1080;
        MainActivity.xheight = 1080;
        MainActivity.xBoxWidth = 108;
        MainActivity.xBoxHeight = 108;
        MainActivity.iballwidth = 40;
        MainActivity.iballheight = 40;
        // Square 15 is four boxes in from the right: 1080 - 4*108 - 54 for half a box - 20 for
        // half a ball = 574.
        assertEquals(1080 - 432 - 54 - 20, MainActivity.getBoxX(15));
        // Square 5 is four boxes in from the left, 4*108 + 54 - 20 = 466, so row two runs the
        // other way.
        assertEquals(4 * 108 + 54 - 20, MainActivity.getBoxX(5));
        // One row above the bottom: 1080 - 108 - 54 - 20 = 898.
        assertEquals(1080 - 108 - 54 - 20, MainActivity.getBoxY(15));
    }
}
