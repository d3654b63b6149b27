package com.jalrovel.saemoji.activity;

import android.app.Activity;

/**
 * The splash screen's names for the preferences that hold the grid's height; nothing here starts
 * the screen itself.
 */
public class SplashActivity extends Activity {
    public static final String TAG = "SplashActivity";
    public static final String HEIGHT = "height";
}
