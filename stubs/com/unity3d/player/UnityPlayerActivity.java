/*
 * Stand-in for the engine's player activity. The engine is the app's host and is not rebuilt here:
 * this is a plain Activity with no engine logic, so that the app can be launched under Robolectric.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's activity, whose onCreate builds a UnityPlayer and forwards lifecycle
 * events to it.
 */
public class UnityPlayerActivity extends Activity {
}
