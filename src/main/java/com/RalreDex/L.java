/*
 * Sends error messages to Android's log under one fixed tag.
 */
package com.RalreDex;

import android.util.Log;

/**
 * Logs the game's messages under one tag.
 */
public class L {

	private static final String TAG = "RalreDex";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
