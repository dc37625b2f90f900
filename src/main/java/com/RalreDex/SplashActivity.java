/*
 * Shows a splash icon that spins for SPLASH_TIMEOUT milliseconds and then moves on to
 * PlayerActivity. After the delay, next shows the shared interstitial if one is loaded. Otherwise
 * it opens the menu at once. A broadcast with action App.ONSHOWADBRODCAST1 also opens the menu and
 * closes the splash, so that receiver is how the ad path leaves this screen.
 */
package com.RalreDex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class SplashActivity extends Activity {
    /**
     * The same 3000 ms times both the delayed call to next and the rotation, so the spin ends just
     * as next runs.
     */
    public int SPLASH_TIMEOUT = 3000;

    ImageView icon;

    private Handler handler = new Handler();
    private Runnable splashRun = new Runnable() {
        @Override
        public void run() {
            next();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        App.screenindex = 1;

        icon = (ImageView) findViewById(R.id.icon);

        handler.postDelayed(splashRun, SPLASH_TIMEOUT);

        // rotationYBy(900) spins the icon two and a half full turns around its vertical axis.
        icon.animate().setDuration(SPLASH_TIMEOUT).rotationYBy(900);
        registerReceiver(receiver, new IntentFilter(App.ONSHOWADBRODCAST1));
    }

    private SplashActivity getContext() {
        return this;
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(getContext(), PlayerActivity.class));
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps next from firing after the screen is gone, for
        // example if the user leaves within three seconds. The receiver is unregistered to match
        // the registration in onCreate.
        handler.removeCallbacks(splashRun);
        unregisterReceiver(receiver);
    }

    public void next() {
        // When the ad is shown, this activity stays open and navigation waits for the broadcast
        // receiver.
        if (App.getInstance().interstitial.isLoaded()) {
            App.getInstance().showAd();
        } else {
            startActivity(new Intent(getContext(), PlayerActivity.class));
            finish();
        }
    }
}
