/*
 * Stand-in for the Kryptanium SDK's preference helper, which no registry serves: one real
 * SharedPreferences file.
 */
package com.kryptanium.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	private static final String FILE = "kryptanium";

	public static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static SharedPreferences.Editor getEditor(Context context) {
		return getPreferences(context).edit();
	}

	public static boolean commit(SharedPreferences.Editor editor) {
		return editor.commit();
	}

	/** A null value removes the key. */
	public static boolean putString(Context context, String key, String value) {
		return commit(getEditor(context).putString(key, value));
	}
}
