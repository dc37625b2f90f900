package com.RalreDex;

import android.app.Activity;

/**
 * Common parent of the game's screens; each sets its own window feature and content view.
 */
public class BaseActivity extends Activity {
}
