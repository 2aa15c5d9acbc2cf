/*
 * Sends each ad log entry to a UsageLogger as the value of the custom dimension "AdLogger". The
 * value is prefixed with the category and tag, and ExceptionUtils.appendCaller adds a suffix.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.util.logging.ExceptionUtils;

public class ServiceAdLogger implements AdLogger {
	private final UsageLogger delegate;

	public ServiceAdLogger(UsageLogger delegate) {
		this.delegate = delegate;
	}

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		// A null or "Unknown" tag is left out, which gives "category: message" instead of
		// "category: tag: message".
		if (tag == null || tag.equals("Unknown")) {
			message = String.format("%s: %s", category, message);
		} else {
			message = String.format("%s: %s: %s", category, tag, message);
		}

		// depth + 1 also counts this method, continuing the count that each forwarding logger
		// adds.
		message = ExceptionUtils.appendCaller(message, depth + 1);
		delegate.logCustomDimension("AdLogger", message);
	}
}
