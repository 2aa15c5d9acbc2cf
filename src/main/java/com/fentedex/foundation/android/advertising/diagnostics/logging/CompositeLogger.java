/*
 * Fans one log call out to a fixed list of loggers, in the order they were given to the
 * constructor.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompositeLogger implements AdLogger {
	private final List<AdLogger> loggers;

	public CompositeLogger(AdLogger... loggers) {
		this.loggers = new ArrayList<AdLogger>();

		// A null or empty varargs array is rejected, so a composite always has at least one
		// target.
		if (loggers == null || loggers.length <= 0) {
			throw new RuntimeException("At least one logger must be supplied");
		}

		Collections.addAll(this.loggers, loggers);
	}

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		for (AdLogger logger : loggers) {
			// Each forwarding layer adds one to depth, so the value grows by one for every logger
			// the call passes through.
			logger.log(tag, category, message, depth + 1);
		}
	}
}
