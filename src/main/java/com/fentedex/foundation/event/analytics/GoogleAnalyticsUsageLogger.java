package com.fentedex.foundation.event.analytics;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.event.AbstractUsageLogger;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.EventFilter;
import com.fentedex.foundation.util.logging.ExceptionUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * Usage logger that sends events to Google Analytics.
 */
public class GoogleAnalyticsUsageLogger extends AbstractUsageLogger {

  private static final Logger LOG = LoggerFactory.getLogger("GoogleAnalyticsUsageLogger");

  private final Tracker tracker;
  private final GoogleAnalyticsConfig config;


  /**
   * Instantiates a new GA usage logger.
   *
   * @param trackingId    The tracking ID (e.g. "UA-XXXXXXXX-X")
   * @param appName       The app name (e.g. "my-app")
   * @param sessionSeconds Timeout session after inactive for that many seconds.
   * @deprecated Use {@link #GoogleAnalyticsUsageLogger(Application, GoogleAnalyticsConfig)}.
   */
  @Deprecated
  public GoogleAnalyticsUsageLogger(String trackingId, String appName, long sessionSeconds) {
    this(
        BaseApplication.getInstance(),
        new GoogleAnalyticsConfig(trackingId, appName, sessionSeconds, false /* filterAds */)
    );
  }

  /**
   * Instantiates a new GA usage logger.
   *
   * @param trackingId    The tracking ID (e.g. "UA-XXXXXXXX-X")
   * @param appName       The app name (e.g. "my-app")
   * @param sessionSeconds Timeout session after inactive for that many seconds.
   * @param filterAds Filter out custom ad events.
   * @deprecated Use {@link #GoogleAnalyticsUsageLogger(Application, GoogleAnalyticsConfig)}.
   */
  @Deprecated
  public GoogleAnalyticsUsageLogger(String trackingId, String appName, long sessionSeconds, boolean filterAds) {
    this(
        BaseApplication.getInstance(),
        new GoogleAnalyticsConfig(trackingId, appName, sessionSeconds, filterAds)
    );
  }

  /**
   * Instantiates a new GA usage logger.
   *
   * Using this constructor prevents the event logger from automatically tracking individual
   * activities. Use {@link #GoogleAnalyticsUsageLogger(Application, GoogleAnalyticsConfig)}
   * instead.
   *
   * @param context The context
   * @param config The analytics config
   *
   * @deprecated Use {@link #GoogleAnalyticsUsageLogger(Application, GoogleAnalyticsConfig)}.
   */
  @Deprecated
  public GoogleAnalyticsUsageLogger(Context context, GoogleAnalyticsConfig config) {
    // Passes no application, so automatic activity reports stay off for this instance.
    this(context, null, config);
  }

  /**
   * Instantiates a new GA usage logger.
   *
   * @param application The application
   * @param config The analytics config
   */
  public GoogleAnalyticsUsageLogger(
      Application application,
      GoogleAnalyticsConfig config) {
    // The application serves as both the context and the target of automatic activity reports.
    this(application, application, config);
  }

  private GoogleAnalyticsUsageLogger(
      Context context,
      Application application,
      GoogleAnalyticsConfig config) {
    this.config = config;
    this.tracker = createTracker(
        context,
        application,
        config.getTrackingId(),
        config.getAppName(),
        config.getSessionTimeout()
    );
    // A null filter leaves the base class's filter unchanged.
    EventFilter filter = config.getFilter();
    if (filter != null) {
      setFilter(filter);
    }
  }

  private static Tracker createTracker(
      Context context,
      Application application,
      String trackingId,
      String appName,
      long sessionSeconds) {
    GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
    ga.getLogger().setLogLevel(1);

    // Only the activity reports depend on the application; a tracker is built either way.
    if (application != null) {
      ga.enableAutoActivityReports(application);
    }
    Tracker tracker = ga.newTracker(trackingId);
    tracker.enableAutoActivityTracking(true);
    tracker.enableAdvertisingIdCollection(true);
    tracker.enableExceptionReporting(true);

    // A null or empty app name keeps the tracker's own default.
    if (appName != null && appName.length() > 0) {
      tracker.setAppName(appName);
    }

    // A zero or negative timeout keeps the tracker's default session timeout.
    if (sessionSeconds > 0) {
      tracker.setSessionTimeout(sessionSeconds);
    }

    return tracker;
  }

  @Override
  public void startSession(Object context) {

  }

  @Override
  public void endSession(Object context) {

  }

  private void sendException(String description, boolean fatal) {
    tracker.send(new HitBuilders.ExceptionBuilder()
        .setDescription(description)
        .setFatal(fatal)
        .build());
  }

  @Override
  public void logException(Throwable t) {
    // Sent as a non-fatal exception hit whose description is the full stack trace.
    sendException(ExceptionUtils.getStackTrace(t), false);
  }

  @Override
  public void logError(String message, Throwable t) {
    // The message is the first line of the description, followed by the stack trace.
    sendException(message + '\n' + ExceptionUtils.getStackTrace(t), false);
  }

  @Override
  public void logCustomDimension(String name, String value) {
    // Only names registered in the config with a positive index are sent; unknown names map to 0
    // and are dropped. Each call sends its own event hit carrying just this dimension.
    int index = config.getDimension(name);
    if (index > 0) {
      tracker.send(new HitBuilders.EventBuilder()
          .setCustomDimension(index, value)
          .build()
      );
    }
  }

  @Override
  protected void onEvent(AnalyticsEvent event) {
    String category = event.getCategory();

    HitBuilders.EventBuilder b = new HitBuilders.EventBuilder()
        .setCategory(category)
        .setAction(event.getAction())
        .setLabel(event.getLabel());

    // The value is set only when the event has one, so other hits carry no value field.
    if (event.hasValue()) {
      b.setValue(event.getValue());
    }

    tracker.send(b.build());
  }

  @Override
  protected void onEndTimedEvent(AnalyticsEvent event, long duration) {
    // Timed events become timing hits: the action is the timing variable and the measured duration
    // is the value.
    HitBuilders.TimingBuilder b = new HitBuilders.TimingBuilder()
        .setCategory(event.getCategory())
        .setVariable(event.getAction())
        .setLabel(event.getLabel())
        .setValue(duration);
    tracker.send(b.build());
  }
}
