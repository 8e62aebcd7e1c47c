/*
 * Keeps one process-wide application Context in a static field; getContext returns null until
 * setContext has run.
 */
package com.elmetia.core;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own. CmgameApplication hands it in
 * at start.
 */
public class AppContextHolder {
	private static Context context;

	public static void setContext(Context appContext) {
		// Stores the application context rather than the one passed in, so a handed-in Activity is
		// not kept alive.
		context = appContext.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
