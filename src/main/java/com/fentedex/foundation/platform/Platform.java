package com.fentedex.foundation.platform;

import com.fentedex.foundation.event.UsageLogger;

/**
 * Provides access to platform-specific resources.
 */
public interface Platform {

    /**
     * Logs the given message and optional parameters.
     *
     * @param level  The log level.
     * @param tag    A tag for categorizing logs.
     * @param format The string format for the log.
     * @param params Optional parameters to be used with the format string.
     */
    public void log(String level, String tag, String format, String stack, Object... params);

    /**
     * Indicates if the given platform is a debugging environment.
     *
     * @return True for debug; otherwise, false.
     */
    public boolean isDebug();

    /**
     * Indicates if the caller runs on the platform's main thread.
     *
     * @return True on the main thread; otherwise, false.
     */
    public boolean isMainThread();

    /**
     * Gets a user-friendly name for the platform.
     *
     * @return The platform name.
     */
    public String getPlatformName();

    /**
     * Gets the storage implementation for the platform.
     *
     * @return The storage implementation.
     */
    public UsageLogger getStorage();

}
