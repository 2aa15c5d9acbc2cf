/*
 * Static hub for process-wide error handling: installs DefaultCrashHandler and holds the
 * UsageLogger and a queue of ExceptionFilters that notifyHandlers consults in order.
 */
package com.fentedex.foundation.android;

import com.fentedex.foundation.event.UsageLogger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ErrorHandler {
	private static UsageLogger logger;
	private static final Queue<ExceptionFilter> handlers =
			new ConcurrentLinkedQueue<ExceptionFilter>();
	private static boolean initialized;
	/**
	 * Synchronized and runs its body only once. It needs BaseApplication.getInstance() to be
	 * non-null, and the crash handler created here treats the calling thread as its owner.
	 */
	public static synchronized void initialize() {
		if (!initialized) {
			Thread.setDefaultUncaughtExceptionHandler(
					new DefaultCrashHandler());
			BaseApplication.getInstance().registerErrorHandler(new MainThreadErrorFilter());
			initialized = true;
		}
	}

	public static void installDefaultHandler() {
		// Skips installing when a DefaultCrashHandler is already the default, so one never ends up
		// chained to another.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof DefaultCrashHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new DefaultCrashHandler());
		}
	}
	public static void setLogger(final UsageLogger loggerFactory) {
		logger = loggerFactory;
	}
	public static void addErrorHandler(final ExceptionFilter filter) {
		handlers.add(filter);
	}

	static void logError(final String name, final Throwable error) {
		// Errors are dropped until setLogger has been called.
		if (logger != null) {
			logger.logError(name, error);
		}
	}

	static boolean notifyHandlers(final Throwable error) {
		for (ExceptionFilter exceptionFilter : handlers) {
			if (exceptionFilter.handles(error)) {
				return true;
			}
		}
		return false;
	}
}
