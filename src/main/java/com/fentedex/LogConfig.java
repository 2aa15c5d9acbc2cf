/*
 * Holds the log level that loggers get when built without one.
 */
package com.fentedex;

import com.fentedex.foundation.util.logging.LogLevel;

public final class LogConfig {
	/**
	 * Default log level.
	 */
	public final static LogLevel DEFAULT_LEVEL = LogLevel.Info;
}
