package com.fentedex.foundation.event;

/**
 * Logs usages, basic information about each user session. This should typically be the consumer
 * of logging and user analytics events.
 */
public interface UsageLogger {
	/**
	 * Logs the start of a session.
	 *
	 * @param context Used to identify the location this is requested. Can be a Context used to
	 *	 query anymore information
	 */
	void startSession(Object context);

	/**
	 * Logs the generic messages.
	 *
	 * @param message Generic message to log.
	 */
	void logMessage(String message);

	/**
	 * Logs a change in the current state of the user experience that is considered in the user
	 * session.
	 *
	 * @param stateName Name of the state to log, e.g. "ApplicationState".
	 * @param stateValue Value of the state to log, e.g. "Editing".
	 */
	void logSessionState(String stateName, Object stateValue);

    /**
     * Logs a custom dimension into the analytics system
     *
     * @param tag Name of the state to log, e.g. "DimensionName".
     * @param stateValue Value of the state to log, e.g. "DimensionValue".
     */
    public void logCustomDimension(String tag, String stateValue);


	/**
	 * Logs a user error.
	 *
	 * @param tag Indicates what generated this error (class name, file, part of the app)
	 * @param message Message provided for additional context
	 * @param throwable Exception thrown
	 * @deprecated Use {@link #logError(String, Throwable)}
	 * which does not include the class tag parameter.
	 */
	@Deprecated
	void logTaggedError(String tag, String message, Throwable throwable);

	/**
	 * Logs the error.
	 *
	 * @param message Message provided for additional context.
	 * @param throwable Exception thrown.
	 */
	void logError(String message, Throwable throwable);

	/**
	 * Log an exception.
	 *
	 * @param throwable Exception thrown.
	 */
	void logException(Throwable throwable);

	/**
	 * Logs the end of a session.
	 *
	 * @param context Used to identify the location this is requested. Can be a Context used to
	 *	 query anymore information
	 */
	void endSession(Object context);

	/**
	 * Logs the event with name
	 *
	 * @param name Event key
	 * @deprecated Use {@link #logEvent} which accepts {@link
	 * AnalyticsEvent}.
	 */
	@Deprecated
	void logEventName(String name);

	/**
	 * Log the event
	 *
	 * @param event Analytics event with key-value pair.
	 */
	void logEvent(AnalyticsEvent event);

	/**
	 * Logs the start of a timed event. An end event can be supplied to {@link #logEndTimedEvent}
	 * with the same event and parameter key and value.
	 *
	 * @param event Represents the timed event.
	 *
	 */
	void logStartTimedEvent(AnalyticsEvent event);

	/**
	 * Logs the end of a timed event. It should match a previously logged start event with {@link
	 * #logStartTimedEvent}. The same event, parameter key and value should be used.
	 *
	 * @param event Represents the timed event.
	 */
	void logEndTimedEvent(AnalyticsEvent event);
}
