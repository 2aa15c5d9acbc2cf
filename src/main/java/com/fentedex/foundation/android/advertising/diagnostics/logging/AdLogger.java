/*
 * Contract shared by every ad logger: each call carries a tag, a category, the message text and a
 * depth count.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;

public interface AdLogger {
	void log(String tag, LogCategory category, String message, int depth);
}
