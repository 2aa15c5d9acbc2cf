/*
 * Bridges BaseApplication's filter list to ErrorHandler's: an error handled by any ErrorHandler
 * filter is logged as MainThreadException and reported as handled.
 */
package com.fentedex.foundation.android;

final class MainThreadErrorFilter implements ExceptionFilter {

	@Override
	public boolean handles(Throwable error) {
		if (ErrorHandler.notifyHandlers(error)) {
			String name = "MainThreadException";
			ErrorHandler.logError(name, error);
			return true;
		}
		return false;
	}
}
