package com.fentedex.foundation.common.logging;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * Marks a nested section of work in the debug log.
 */
public class LogScope {
    private static final Logger log = LoggerFactory.getLogger("LogScope");
    private final String name;

    public LogScope(String name) {
        this.name = name;
        log.verbose("Enter %s", name);
    }

    public void dispose() {
        log.verbose("Leave %s", name);
    }
}
