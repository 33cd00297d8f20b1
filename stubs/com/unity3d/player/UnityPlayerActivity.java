package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity (the engine isn't here): a plain Activity, with no engine
 * view in it.
 */
public class UnityPlayerActivity extends Activity {
}
