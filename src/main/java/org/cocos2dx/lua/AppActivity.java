/*
 * Launcher activity that publishes itself in the static sActivity, then initialises RunnerUni. It
 * relays pause and resume to RunnerUni after the framework's own handling. The three native
 * methods carry payment results and the exit back into the game.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity. Hands itself to the billing delegates through sActivity and forwards pause and
 * resume to them. The game's native library implements the three callbacks.
 */
public class AppActivity extends Activity {
	static AppActivity sActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned ahead of RunnerUni.init, so anything init reaches through sActivity already
		// sees this activity.
		sActivity = this;
		RunnerUni.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RunnerUni.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		RunnerUni.onResume();
	}

	public static native void runNativeEGamePaySucceed(String itemId);

	public static native void runNativeEGamePayFailed();

	public static native void runNativeExitGame();
}
