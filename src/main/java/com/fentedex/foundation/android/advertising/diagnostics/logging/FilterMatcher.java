/*
 * Decides whether a log entry passes an ordered list of filter rules, compiling each rule's
 * pattern through a PatternCache that may be shared with other matchers. A rule applies when its
 * tag and category, where set, equal the entry's and its pattern matches the whole message.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.android.advertising.diagnostics.FilterRule;
import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.util.PatternCache;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.regex.Pattern;

public class FilterMatcher {
	private static final Logger logger = LoggerFactory.getLogger("FilterMatcher");
	private final Iterable<FilterRule> filters;
	private final PatternCache patternCache;

	public FilterMatcher(Iterable<FilterRule> filters) {
		this(filters, new PatternCache());
	}

	public FilterMatcher(Iterable<FilterRule> filters, PatternCache patternCache) {
		this.filters = filters;
		this.patternCache = patternCache;
	}

	// The first rule that applies decides; an exclusion rule rejects the entry.
	public boolean matches(String tag, LogCategory category, String message) {
		for (FilterRule rule : filters) {
			if (rule == null) continue;
			// A null rule tag accepts any tag; otherwise the comparison is exact and
			// case-sensitive.
			if (rule.tag != null && !rule.tag.equals(tag)) continue;

			if (rule.category != null) {
				LogCategory ruleCategory = LogCategory.fromName(rule.category);

				// A category name that fromName does not recognize is logged and the rule is
				// skipped, so a misspelt category never matches anything.
				if (ruleCategory == null) {
					logger.warn("Category not recognized: %s", rule.category);
				}

				if (ruleCategory == null || ruleCategory != category) continue;
			}

			Pattern pattern = patternCache.getPattern(rule.pattern);

			// matches() needs the whole message to fit, not just a substring, and a null pattern
			// counts as a match. Example: with rules [tag X, exclude] then [pattern .*, include],
			// an entry tagged X is rejected and every other entry is accepted.
			if (pattern == null || pattern.matcher(message).matches()) {
				return !rule.exclude;
			}
		}

		// With no applicable rule the entry is rejected.
		return false;
	}
}
