/*
 * Formats each ad log entry as one string and passes it to a_2.a, leaving the tag out when it is
 * null or "Unknown".
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.c.a.a_2;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;

public class SystemAdLogger implements AdLogger {
	public SystemAdLogger() {
	}

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		if (tag == null || tag.equals("Unknown")) {
			a_2.a(String.format("%s: %s", category, message));
		} else {
			// Uses the same "category (tag): message" shape as the logcat logger.
			a_2.a(String.format("%s (%s): %s", category, tag, message));
		}
	}
}
