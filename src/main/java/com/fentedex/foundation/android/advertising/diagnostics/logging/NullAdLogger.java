/*
 * Discards every log call, ignoring all arguments including depth.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging;

import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;

public class NullAdLogger implements AdLogger {

	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
	}
}
