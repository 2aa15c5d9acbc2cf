/*
 * Writes ad log entries to the app's general Logger. Entries with a missing or "Unknown" tag go
 * out at debug level without the tag; all others go out at info level with the tag shown.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class LogcatAdLogger implements AdLogger {
	private static Logger logger = LoggerFactory.getLogger("LogcatAdLogger");

	public LogcatAdLogger() {
	}

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		if (tag == null || tag.equals("Unknown")) {
			logger.debug("%s: %s", category, message);
		} else {
			// Example: tag "Net", category C and message "ok" give "C (Net): ok" at info level.
			logger.info("%s (%s): %s", category, tag, message);
		}
	}
}
