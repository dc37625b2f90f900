/*
 * Reports how many points were skipped and how many remain, reading both values from the launching
 * intent. Pressing OK shows the shared interstitial if one is loaded and otherwise closes the
 * screen. A broadcast with action App.ONSHOWADBRODCAST3 also closes it.
 */
package com.RalreDex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class WinActivity extends BaseActivity {

    TextView wintext;
    Button okbt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.win);

        App.screenindex = 3;


        registerReceiver(receiver, new IntentFilter(App.ONSHOWADBRODCAST3));

        wintext = (TextView) findViewById(R.id.wintext);
        okbt = (Button) findViewById(R.id.okbt);

        okbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

        // The launching intent must carry an extras bundle. A missing key reads as 0. For example,
        // skip 5 and remaining 12 produce "You have skipped 5 points" followed by "12 are
        // remaining!".
        Bundle extras = getIntent().getExtras();
        int skip = extras.getInt("skip");
        int remaining = extras.getInt("remaining");

        wintext.setText("You have skipped " + skip + " points \n\n " + remaining + " are remaining!");
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }

    public void next() {
        // If the ad is shown, the screen stays open until the ONSHOWADBRODCAST3 receiver finishes
        // it.
        if (App.getInstance().interstitial.isLoaded()) {
            App.getInstance().showAd();
        } else {
            finish();
        }
    }
}
