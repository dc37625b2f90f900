/*
 * Owns one interstitial ad for the whole process and tells a waiting screen when that ad is over.
 * onCreate stores the instance for getInstance and starts the first load. A screen sets
 * screenindex and calls showAd, which marks it as waiting and shows the ad if it is loaded and not
 * already open. A close, or a failed load, calls sendbrodcast, which sends the action that
 * screenindex selects; a close also starts loading the next ad.
 */
package com.RalreDex;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class App extends Application {

	private static App app;
	public InterstitialAd interstitial;

	/**
	 * True from showAd() until sendbrodcast() has told the waiting screen; while it is false, as
	 * after a failed load that no screen waits for, sendbrodcast() sends nothing.
	 */
	boolean isWaiting = false;

	/**
	 * Set when the ad opens or sends the user out of the app and cleared on close; showAd will not
	 * show the ad while it is set.
	 */
	public static boolean isOpen = false;
	public static String ONSHOWADBRODCAST1 = "ShowAdBrodcast1";
	public static String ONSHOWADBRODCAST2 = "ShowAdBrodcast2";
	public static String ONSHOWADBRODCAST3 = "ShowAdBrodcast3";


	/**
	 * Selects the action that sendbrodcast sends; a value other than 1, 2 or 3 sends none.
	 */
	public static int screenindex = 1;

	public static App getInstance() {
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.l1));
		requestAd();

	}

	// Request new ad
	public void requestAd() {

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				Log.e("", "onAdLoaded");

			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				isOpen = true;
				Log.e("", "onAdOpened");

			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				isOpen = false;
				requestAd();
				Log.e("", "onAdClosed");
				sendbrodcast();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("", "onAdFailedToLoad");
				sendbrodcast();
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("", "onAdLeftApplication");
				isOpen = true;
			}

		});
	}

	public void sendbrodcast() {
		if (!isWaiting) {
			return;
		}
		// Cleared before sending, so a failed reload after a close sends no second broadcast.
		isWaiting = false;
		if (screenindex == 1) {

			sendBroadcast(new Intent(ONSHOWADBRODCAST1));

		} else if (screenindex == 2) {
			sendBroadcast(new Intent(ONSHOWADBRODCAST2));

		} else if (screenindex == 3) {
			sendBroadcast(new Intent(ONSHOWADBRODCAST3));

		}
	}

	public void showAd() {
		Log.e("", "interstitial.isLoaded()->" + interstitial.isLoaded());
		isWaiting = true;
		if (interstitial.isLoaded() && !isOpen)
			interstitial.show();
	}

}
