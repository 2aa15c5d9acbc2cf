package com.fentedex.foundation.event;

/**
 * Logging action, a pending call to a logger
 */
interface LoggerCall {
    /**
     * Invoke the call (make a call to the logger).
     * @param logger logger to call
     */
    void invoke(UsageLogger logger);
}
