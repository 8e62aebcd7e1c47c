/*
 * Stand-in for China Telecom's game billing SDK (code 3), which no registry serves. Only the
 * members that RunnerEGame calls. Each call is logged under the tag "EgamePay". A purchase answers
 * unpaid unless a test's own call sets answerPaid.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";

	/** The error code of an unpaid answer. */
	public static final int UNPAID = -1;

	/** Set only by a test's own call: then pay answers paid. */
	public static boolean answerPaid = false;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params.get("toolsAlias"));
		if (answerPaid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, UNPAID);
		}
	}
}
