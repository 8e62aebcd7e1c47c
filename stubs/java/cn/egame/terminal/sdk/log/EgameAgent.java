/*
 * Stand-in for China Telecom's SDK statistics agent (code 3): logs each call under the tag
 * "EgameAgent" and does no more.
 */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	private static final String TAG = "EgameAgent";

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}
}
