/*
 * Holds a queued session start or end with its Android context. isStart decides whether invoke
 * replays startSession or endSession on the given logger.
 */
package com.fentedex.foundation.event;

import android.content.Context;

class SessionCall implements LoggerCall {
    final QueuedUsageLogger owner;

    private final Context context;
    private final boolean isStart;

    SessionCall(QueuedUsageLogger owner, Context context, boolean isStartSession) {
        this.owner = owner;
        this.context = context;
        isStart = isStartSession;
    }

    @Override public void invoke(UsageLogger logger) {
        if (isStart) {
            logger.startSession(context);
        } else {
            logger.endSession(context);
        }
    }
}
