/*
 * Lets the user name up to four players and then opens the board with those names once an
 * interstitial ad is over or skipped. The player count arrives as the "total" extra and decides
 * how many name rows are made visible. Start either asks App to show its loaded ad, whose close
 * reaches this screen as the ONSHOWADBRODCAST2 broadcast, or opens the board at once. Both paths
 * end in openscreen.
 */
package com.RalreDex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChoosePlayerActivity extends BaseActivity {

	View p1, p2, p3, p4;
	int total = 1;
	EditText player1, player2, player3, player4;
	Button back, start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chooseplayer);

		AdRequest adRequest1 = new AdRequest.Builder().build();
		AdView adView1 = (AdView) findViewById(R.id.adView1);
		adView1.loadAd(adRequest1);

		// A missing "total" key reads as 0, and then no row is made visible.
		total = getIntent().getExtras().getInt("total");

		p1 = findViewById(R.id.p1);
		p2 = findViewById(R.id.p2);
		p3 = findViewById(R.id.p3);
		p4 = findViewById(R.id.p4);

		player1 = (EditText) findViewById(R.id.player1);
		player2 = (EditText) findViewById(R.id.player2);
		player3 = (EditText) findViewById(R.id.player3);
		player4 = (EditText) findViewById(R.id.player4);


		// Each threshold reveals one more row, so a total of 3 shows rows 1 to 3 and leaves p4
		// untouched.
		if (total > 3) {
			p4.setVisibility(View.VISIBLE);
		}
		if (total > 2) {
			p3.setVisibility(View.VISIBLE);
		}
		if (total > 1) {
			p2.setVisibility(View.VISIBLE);
		}
		if (total > 0) {
			p1.setVisibility(View.VISIBLE);
		}

		back = (Button) findViewById(R.id.back);
		start = (Button) findViewById(R.id.start);
		// Get custom font
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"meriendaone-regular-webfont.ttf");
		back.setTypeface(tf);
		start.setTypeface(tf);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				next();
			}
		});

		// Registered here and unregistered in onDestroy, so it also hears the ad close while the
		// ad covers this screen.
		registerReceiver(receiver, new IntentFilter(
				App.ONSHOWADBRODCAST2));

	}// end oncreate()

	@Override
	protected void onStop() {
		super.onStop();
		L.e("onStop");
	}

	@Override
	protected void onPause() {
		super.onPause();
		L.e("onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);

	}


	/**
	 * With an ad loaded, the board opens later from the receiver after the ad closes; without one,
	 * it opens now.
	 */
	public void next() {

		if (App.getInstance().interstitial.isLoaded()) {
			App.getInstance().showAd();
		} else {
			openscreen();
		}


	}

	public void openscreen() {
		L.e("MainActivity call");
		Intent mainpage = new Intent(ChoosePlayerActivity.this,
				MainActivity.class);

		// All four names are sent even for unused seats; blank fields fall back to defaults such
		// as "Player 3".
		mainpage.putExtra("total", total);
		mainpage.putExtra("p1", getPlayer1Name());
		mainpage.putExtra("p2", getPlayer2Name());
		mainpage.putExtra("p3", getPlayer3Name());
		mainpage.putExtra("p4", getPlayer4Name());

		startActivity(mainpage);
	}


	/**
	 * Only a completely empty field gets the default; text made of spaces is passed on as typed.
	 */
	public String getPlayer2Name() {
		if (player2.getText().toString().equals("")) {
			return "Player 2";
		} else {
			return player2.getText().toString();
		}
	}

	public String getPlayer3Name() {
		if (player3.getText().toString().equals("")) {
			return "Player 3";
		} else {
			return player3.getText().toString();
		}

	}

	public String getPlayer4Name() {
		if (player4.getText().toString().equals("")) {
			return "Player 4";
		} else {
			return player4.getText().toString();
		}

	}

	public String getPlayer1Name() {
		if (player1.getText().toString().equals("")) {
			return "Player 1";
		} else {
			return player1.getText().toString();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume rather than once, so App targets this screen again whenever it
		// returns to the front.
		App.screenindex = 2;
		L.e("onResume");

	}

	/**
	 * Each broadcast starts a new board activity; this screen stays beneath it in the back stack.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			openscreen();
		}
	};
}
