/*
 * Writes a request failure with its URL and stack trace at warning level.
 */
package app.net.log;

import android.util.Log;

public final class HttpLogger {
	private static final String TAG = "HttpLogger";

	private HttpLogger() {
	}

	public static void logFailure(String url, Throwable t) {
		Log.w(TAG, "request failed: " + url, t);
	}
}
