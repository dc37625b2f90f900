/*
 * Test helpers that build screens from the intents the app sends and move the main looper's clock.
 */
package com.RalreDex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Opens the screen that another one started, with the intent that it sent.
 */
class Screens {

    /** The name screen as the menu opens it for this many players. */
    static ActivityController<ChoosePlayerActivity> choosePlayers(int total) {
        Intent intent = new Intent(App.getInstance(), ChoosePlayerActivity.class).putExtra("total", total);
        return Robolectric.buildActivity(ChoosePlayerActivity.class, intent).setup();
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Each call takes the next started intent and removes it, so repeated calls see the
        // screens in order; if none is left, this gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets time pass in steps of a frame or less, so that each frame of an animation runs. */
    static void idle(long millis) {
        // Runs what is already due first, so idle(0) moves no time.
        shadowOf(Looper.getMainLooper()).idle();
        for (long passed = 0; passed < millis; passed += 10) {
            // For example, idle(25) moves 10, 10, then 5 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - passed)));
        }
    }
}
