/*
 * Replaces the direct Android ID setup with a task named "SetGoogleAdvertisingId" started through
 * TaskFactory. That task fetches the Google Play advertising ID and limit-ad-tracking flag and
 * passes them to Tune. If anything throws, it falls back to the base class's Android ID.
 */
package com.fentedex.foundation.tune.playservices;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.fentedex.foundation.android.platform.TaskFactory;
import com.fentedex.foundation.tune.TuneUsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.tune.Tune;

public class TuneGooglePlayUsageLogger extends TuneUsageLogger {
   private static final Logger LOG = LoggerFactory.getLogger("TuneGooglePlayUsageLogger");

   public TuneGooglePlayUsageLogger(String advertiserId, String conversionKey) {
      super(advertiserId, conversionKey);
   }

   @Override
   protected void configureTune(Context context, Tune tune) {
      TaskFactory.startNow(new SetAdvertisingIdTask(this, context, tune), null, "SetGoogleAdvertisingId");
   }

   /*package*/ final void setAdvertisingId(Context context, Tune tune) {
      boolean googleIdSet = false;
      try {
         // getAdvertisingIdInfo blocks and throws if called on the main thread; any exception here
         // leads to the fallback.
         AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
         tune.a(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
         // Set only after Tune has accepted both values, so a failure in either the lookup or the
         // Tune call triggers the fallback.
         googleIdSet = true;
      } catch (Exception e) {
         LOG.error("Failed to get Google Advertising ID", e);
      }

      // Fall back to the Android ID when the advertising ID is unavailable
      if (!googleIdSet) {
         try {
            setAndroidId(context, tune);
         } catch (Exception e) {
            // If the fallback also fails, the error is only logged and no identifier is set here.
            LOG.error("Failed to set Android ID", e);
         }
      }
   }
}
