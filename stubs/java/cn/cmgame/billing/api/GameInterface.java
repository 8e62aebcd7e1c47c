/*
 * Stand-in for China Mobile's game billing SDK (code 1), which no registry serves. Only the members
 * that RunnerCMCC calls. Each call is logged under the tag "GameInterface". A purchase answers
 * unpaid unless a test's own call sets answerPaid; the exit prompt is a real dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";

	/** Set only by a test's own call: then doBilling answers paid. */
	public static boolean answerPaid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	public static void doBilling(Context context, boolean isRepeated, boolean isUseSms,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(answerPaid ? 1 : 2, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames");
	}

	public static void exit(Context context, final GameExitCallback callback) {
		Log.i(TAG, "exit");
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}
}
