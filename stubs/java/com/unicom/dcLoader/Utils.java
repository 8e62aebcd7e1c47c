/*
 * Stand-in for China Unicom's billing SDK (code 4), which no registry serves. Only the members that
 * CmgameApplication and RunnerCU call. Each call is logged under the tag "Utils". A purchase
 * answers unpaid unless a test's own call sets answerPaid.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static final Utils INSTANCE = new Utils();

	/** Set only by a test's own call: then pay answers paid. */
	public static boolean answerPaid = false;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + paycode);
		if (answerPaid) {
			listener.PayResult(paycode, 1, 0, null);
		} else {
			listener.PayResult(paycode, 2, 0, "unpaid");
		}
	}

	public void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public void onResume(Context context) {
		Log.i(TAG, "onResume");
	}
}
