package com.fentedex.foundation.event;

import com.fentedex.LogConfig;
import com.fentedex.foundation.util.logging.LogLevel;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.Map;

/**
 * Base implementation of the UsageLogger interface that has the minimal set of methods that should
 * be overriden for concrete logger implementations. Most concrete loggers should be derived from
 * this class.
 */
public abstract class AbstractUsageLogger implements UsageLogger {
    private final Logger logger;

    private EventFilter filter;

    /**
     * Pairs each timed start with its end to produce the duration passed to onEndTimedEvent.
     */
    private final EventTimer sessionTracker;

    // An event filter that filters out all events for logging.
    public static final EventFilter REJECT_ALL = new RejectAllFilter();

    // An event filter that accepts all events for logging.
    public static final EventFilter ACCEPT_ALL = new AcceptAllFilter();

    /**
     * Creates a logger with the default log level.
     */
    public AbstractUsageLogger() {
        this(LogConfig.DEFAULT_LEVEL);
    }

    public AbstractUsageLogger(LogLevel level) {
        // Used only for warnings about duplicate starts, unmatched ends and extra parameters.
        logger = LoggerFactory.getLogger("BaseUsageLogger", level);
        filter = ACCEPT_ALL;
        sessionTracker = new EventTimer(this);
    }

    @Override
    public void logMessage(String message) {
        // By default, all "update message" calls are ignored. This can be overriden to handle
        // only the calls necessary for the application.
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        process(EventType.Event, event);
    }

    @Override
    public void logStartTimedEvent(AnalyticsEvent event) {
        process(EventType.Start, event);
    }

    @Override
    public void logEndTimedEvent(AnalyticsEvent event) {
        process(EventType.End, event);
    }

    @Override
    public void logSessionState(String stateName, Object stateValue) {
        // By default, all "update state" calls are ignored. This can be overriden to handle
        // only the calls necessary for the application.
    }

    @Override
    public void logCustomDimension(String dimensionName, String dimensionValue)
    {
        // By default, all "update dimension" calls are ignored. This can be overriden to handle
        // only the calls necessary for the application.
    }

    @Override
    public void logTaggedError(String tag, String message, Throwable throwable) {
        // Forwards call to non-tagged variant
        logError(tag + " " + message, throwable);
    }

   @Override
   public void logEventName(String name) {
        // Builds an event with no parameter and sends it through the same filter as logEvent.
        dispatchNamed(EventType.Event, name, null);
   }

    private void recordStart(AnalyticsEvent event) {
        // A repeated start is reported and ignored, so the first start time is kept.
        if (!sessionTracker.isStarted(event)) {
            sessionTracker.start(event);
        } else {
            logger.info("Trying to log start event twice:" + event.toString());
        }
    }

    protected void onStartTimedEvent(AnalyticsEvent event) {
    }

    private long getElapsedTime(AnalyticsEvent event) {
        // -1 means no matching start, and dispatch then drops the end. A duration of 0 is still
        // forwarded.
        long eventTime = -1;

        if (sessionTracker.isStarted(event)) {
            eventTime = sessionTracker.stop(event);
        } else {
            logger.info("Trying to log end event without corresponding start:" + event.toString());
        }

        return eventTime;
    }

    private void dispatch(EventType type, AnalyticsEvent event) {
        switch(type) {
            case Start:
                recordStart(event);
                // Runs even when the start was a duplicate that recordStart ignored.
                onStartTimedEvent(event);
                break;
            case End:
                long eventDuration = getElapsedTime(event);
                if (eventDuration >= 0) {
                    onEndTimedEvent(event, eventDuration);
                }
                break;
            case Event:
            default:
                onEvent(event);
                break;
        }
    }

    /**
     * MultiUsageLogger calls this for each delegate, because it bypasses their process step.
     */
    protected boolean isLoggable(AnalyticsEvent event) {
        return filter.accepts(event);
    }

    /**
     * Set the filter used to block or allow events to be logged.
     * @param filter EventFilter
     */
    public void setFilter(EventFilter filter) {
        // A null filter makes the next event throw NullPointerException in isLoggable.
        this.filter = filter;
    }

    /**
     * Logs the event with name
     * Complies with the event key-value logic in the {@code AbstractUsageLogger}.
     *
     * @param type    Type of event from one of values in EventType enumeration
     * @param name    Event name
     * @param params Params of the event
     */
    private void dispatchNamed(EventType type, String name, Map<String, String> params) {
        // The event is built before filtering so the filter sees the name and the first parameter.
        AnalyticsEvent event = createEvent(name, params);
        if (isLoggable(event)) {
            // The extra-parameter warning appears only for events the filter accepts.
            warnExtraParams(name, params);
            dispatch(type, event);
        }
    }

    /**
     * Only the first entry the map yields is kept, so with several parameters the map's iteration
     * order decides which one survives. For example, {"screen": "Home"} gives name, "screen",
     * "Home". A null or empty map gives null for both.
     */
    protected AnalyticsEvent createEvent(String name, Map<String, String> params) {
        String valueName = null;
        String valueValue = null;

        if (params != null && !params.isEmpty()) {
            Map.Entry<String, String> firstParam = params.entrySet().iterator().next();

            valueName = firstParam.getKey();
            valueValue = firstParam.getValue();
        }

        return new AnalyticsEvent(name, valueName, valueValue);
    }

    /**
     * Routes the event to appropriate handler based on {@code type}
     * @param type Event type from EventType enumeration
     * @param event AnalyticsEvent to process
     */
     private void process(EventType type, AnalyticsEvent event) {
        // A start rejected by the filter never reaches the timer, so its accepted end is reported
        // as unmatched and dropped.
        if (isLoggable(event)) {
            dispatch(type, event);
        }
    }

    /**
     * Show a warning if more than one parameter is used.
     * @param eventName Original event name showed in warn
     * @param params Params to check
     */
    private void warnExtraParams(String eventName, Map<String, String> params) {
        if ((params != null) && (params.size() > 1)) {
            logger.info("Only first parameter used from %s event for logging, other parameters will be ignored",
                    eventName);
        }
    }

    /**
     * Implements logging a non-timed event
     * @param event AnalyticsEvent to log
     */
    protected abstract void onEvent(AnalyticsEvent event);

    /**
     * Implement timed end
     * @param event AnalyticsEvent that was started
     * @param eventDurationMs Duration of the timed event
     */
    protected abstract void onEndTimedEvent(AnalyticsEvent event, long eventDurationMs);
}
