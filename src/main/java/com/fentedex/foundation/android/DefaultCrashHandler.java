/*
 * Default uncaught-exception handler that remembers the thread that created it and the default
 * handler it replaced.
 */
package com.fentedex.foundation.android;

class DefaultCrashHandler implements Thread.UncaughtExceptionHandler {

	private final Thread ownerThread;
	private final Thread.UncaughtExceptionHandler previousHandler;

	public DefaultCrashHandler() {
		ownerThread = Thread.currentThread();
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {

		// Exceptions from other threads are only logged and not passed on. The owner thread's
		// exceptions go to the previous handler, or nowhere if there was none.
		if (thread != ownerThread) {
			String name = "UncaughtExceptionHandler";
			ErrorHandler.logError(name, error);
		} else if (previousHandler != null) {
			previousHandler.uncaughtException(thread, error);
		}
	}
}
