/*
 * The order matters: Logger drops any level declared before its minimum.
 */
package com.fentedex.foundation.util.logging;

public enum LogLevel {
    Verbose, Debug, Info, Warn, Error
}
