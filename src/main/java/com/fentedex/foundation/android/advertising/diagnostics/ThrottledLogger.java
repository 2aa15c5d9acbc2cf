/*
 * Wraps another AdLogger and drops repeated entries. A map from each entry's joined key to the
 * time it last passed decides whether it goes on, and that map is checked and updated under one
 * lock. The delegate is called outside the lock, and the depth passed on is one higher than the
 * depth received.
 */
package com.fentedex.foundation.android.advertising.diagnostics;

import com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger;
import com.fentedex.foundation.time.Clock;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes an entry on only when the same entry (tag, category and message) was not passed on within
 * the last throttleSeconds.
 */
class ThrottledLogger implements AdLogger {
    private final AdLogger delegate;
    private final long throttleMillis;
    private final Map<String, Long> lastLogged = new HashMap<>();

    ThrottledLogger(AdLogger delegate, int throttleSeconds) {
        this.delegate = delegate;
        this.throttleMillis = throttleSeconds * 1000L;
    }

    @Override
    public void log(String tag, LogCategory category, String message, int depth) {
        String key = tag + "|" + category + "|" + message;
        long now = Clock.currentTimeMillis();
        synchronized (lastLogged) {
            Long last = lastLogged.get(key);
            // A dropped repeat leaves the stored time alone. With 60 seconds, an entry passed at 0
            // ms is dropped at 30000 ms and passed again at 60000 ms.
            if (last != null && now - last < throttleMillis) {
                return;
            }
            lastLogged.put(key, now);
        }
        delegate.log(tag, category, message, depth + 1);
    }
}
