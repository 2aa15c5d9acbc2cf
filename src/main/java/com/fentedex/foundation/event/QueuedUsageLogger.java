/*
 * Accepts usage calls on any thread, wraps each one as a LoggerCall in a concurrent queue, and
 * replays them on the provider's logger once it has loaded. The first call queued while the logger
 * is not ready starts a single background load. After LoggerLoadTask sets logger2 and ready, each
 * new call starts a DrainQueueTask that empties the queue. Events are filtered, and timed starts
 * and ends are matched, in the base class before anything is queued, so an end without a recorded
 * start is never queued.
 */
package com.fentedex.foundation.event;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Queues all incoming calls to the usage logger.
 */
public class QueuedUsageLogger extends AbstractUsageLogger {
    final LoggerProvider loggerProvider;

    /**
     * This queue is shared with DrainQueueTask, which polls it from a background thread, and it
     * keeps insertion order.
     */
    final ConcurrentLinkedQueue<LoggerCall> pendingActions =
            new ConcurrentLinkedQueue<LoggerCall>();

    /**
     * Instance of the main usage logger
     */
    UsageLogger logger2;
    /**
     * Logger that is loaded and ready to receive logging calls
     */
    AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Flipped once by loadLogger, so only one load task is started however many calls arrive
     * before loading ends.
     */
    private AtomicBoolean scheduled = new AtomicBoolean(false);

    public QueuedUsageLogger(LoggerProvider loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override public void startSession(Object context) {
        enqueue(new SessionCall(this, (Context) context, true));
    }

    @Override public void logSessionState(String stateName, Object stateValue) {
        enqueue(new SessionStateCall(this, stateName, stateValue));
    }

    @Override public void endSession(Object context) {
        enqueue(new SessionCall(this, (Context) context, false));
    }

    @Override public void logException(Throwable throwable) {
        // Replayed on the loaded logger as logError with a fixed message, not as logException.
        enqueue(new ErrorCall(this, "no description", throwable));
    }

    @Override public void logError(String message, Throwable throwable) {
        enqueue(new ErrorCall(this, message, throwable));
    }

    @Override public void logMessage(String message) {
        enqueue(new MessageCall(message));
    }

    @Override
    public void logCustomDimension(String tag, String stateValue)
    {
        enqueue(new CustomDimensionCall(this, tag, stateValue));
    }

    @Override protected void onEvent(AnalyticsEvent event) {
        enqueue(new EventForwarder(this, event));
    }

    @Override protected void onStartTimedEvent(AnalyticsEvent event) {
        enqueue(new TimedEventCall(this, true, event));
    }

    @Override protected void onEndTimedEvent(AnalyticsEvent event, long duration) {
        // The duration measured here is not carried over; the loaded logger receives
        // logEndTimedEvent for the same event.
        enqueue(new TimedEventCall(this, false, event));
    }

    private synchronized void enqueue(LoggerCall call) {
        pendingActions.add(call);

        if (ready.get()) {
            // Drain queue if the logger is already loaded
            drainQueue();
        } else {
            loadLogger();
        }
    }

    private void loadLogger() {
        if (scheduled.compareAndSet(false, true)) {
            new LoggerLoadTask(this).execute();
        }
    }

    /**
     * Pass the call to the logger
     *
     * @param call
     *   Call to relay
     */
    void dispatch(LoggerCall call) {
        if (call != null) {
            call.invoke(logger2);
        }
    }

    final void drainQueue() {
        new DrainQueueTask(this).execute();
    }
}
