/*
 * Sends session starts to Tune and ignores analytics events: the filter is set to REJECT_ALL and
 * both event hooks are empty. The first startSession lazily creates the Tune instance from the
 * advertiser id and conversion key, runs configureTune, then calls Tune with the context cast to
 * Activity. Later starts do nothing until endSession clears the flag.
 */
package com.fentedex.foundation.tune;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.LogcatUsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.tune.Tune;

public class TuneUsageLogger extends LogcatUsageLogger {
   private static final Logger LOG = LoggerFactory.getLogger("TuneUsageLogger");

   private boolean sessionStarted;
   private Tune tune;
   private final String conversionKey;
   private final String advertiserId;

   public TuneUsageLogger(String advertiserId, String conversionKey) {
      this.advertiserId = advertiserId;
      this.conversionKey = conversionKey;

      setFilter(REJECT_ALL);
   }

   /**
    * Starts a Tune session, initializing Tune on first use.
    */
   @Override
   public void startSession(Object activityContext) {
      if (!sessionStarted) {
         // Set before the attempt, so a failure, including a non-Activity context, is logged but
         // not retried until endSession.
         sessionStarted = true;
         try {
            initTune();
            tune.a((Activity) activityContext);
            tune.c();
         } catch (Exception e) {
            LOG.error("Failed to track session with Tune", e);
         }
      }
   }

   @Override
   protected void onEvent(AnalyticsEvent event) {
   }

   @Override
   protected void onEndTimedEvent(AnalyticsEvent event, long durationMS) {
   }

   private Tune initTune() {
      // Cached after the first creation, so configureTune runs once; if creation throws, tune
      // stays null and the next start tries again.
      if (tune == null) {
         BaseApplication app = BaseApplication.getInstance();

         Tune.a(app, advertiserId, conversionKey);
         tune = Tune.a();

         // Subclass hook; the default sets the Android ID.
         configureTune(app, tune);
      }
      return tune;
   }

   protected void configureTune(Context context, Tune tune) {
      setAndroidId(context, tune);
   }

   protected void setAndroidId(Context context, Tune tune) {
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      tune.a(androidId);
   }

   /**
    * Marks the session as ended.
    */
   @Override
   public void endSession(Object activityContext) {
      // Only resets the flag; Tune itself is not called.
      if (sessionStarted) {
         sessionStarted = false;
      }
   }
}
