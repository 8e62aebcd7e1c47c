/*
 * Stand-in for the Kryptanium SDK's logger, which no registry serves: hands on to android.util.Log.
 */
package com.kryptanium.util;

import android.util.Log;

public class KTLog {
	public static void d(String tag, String message, Throwable error) {
		Log.d(tag, message, error);
	}
}
