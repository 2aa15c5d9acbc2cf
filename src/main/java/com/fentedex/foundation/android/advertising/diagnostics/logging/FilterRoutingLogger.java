/*
 * Routes each log call only to the named loggers whose filter rules accept it. buildMatchers pairs
 * each named logger with a FilterMatcher built from the config's rules under the same name, all
 * sharing one PatternCache. It must run before log, because log reads the map that buildMatchers
 * produces.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import android.text.TextUtils;

import com.fentedex.foundation.android.advertising.diagnostics.AdLoggerConfig;
import com.fentedex.foundation.android.advertising.diagnostics.FilterRule;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.util.PatternCache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FilterRoutingLogger implements AdLogger {
	private final Map<String, AdLogger> loggersByName;
	private Map<AdLogger, FilterMatcher> matchersByLogger;
	private final PatternCache patternCache;

	public FilterRoutingLogger(Map<String, AdLogger> loggersByName) {
		this.loggersByName = loggersByName;
		patternCache = new PatternCache();
	}

	public void buildMatchers(AdLoggerConfig config) {
		Map<AdLogger, FilterMatcher> newMatchers = new HashMap<AdLogger, FilterMatcher>();

		for (Map.Entry<String, AdLogger> entry : loggersByName.entrySet()) {
			String name = entry.getKey();
			AdLogger logger = entry.getValue();

			// Entries with an empty name, a null logger or no rules in the config get no matcher,
			// so those loggers receive nothing.
			if (TextUtils.isEmpty(name) || logger == null) continue;

			Iterable<FilterRule> filters = config.filters.get(name);

			if (filters == null) continue;

			// The map is keyed by logger, so a logger registered under two names keeps only the
			// matcher that was put last.
			newMatchers.put(logger, new FilterMatcher(filters, patternCache));
		}

		// A fresh read-only map replaces the old one whole rather than being edited, so calling
		// this again after a config change rebuilds every route.
		matchersByLogger = Collections.unmodifiableMap(newMatchers);
	}

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		// Entries tagged "Ignored" are dropped before any filter is checked.
		if ("Ignored".equals(tag)) return;

		for (Map.Entry<AdLogger, FilterMatcher> entry : matchersByLogger.entrySet()) {
			// An entry accepted by several matchers is sent to each of those loggers.
			if (entry.getValue().matches(tag, category, message)) {
				entry.getKey().log(tag, category, message, depth + 1);
			}
		}
	}
}
