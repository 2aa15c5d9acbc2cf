/*
 * Wraps a call to TuneGooglePlayUsageLogger.setAdvertisingId with the context and Tune instance
 * captured at construction, so TaskFactory can run it.
 */
package com.fentedex.foundation.tune.playservices;

import android.content.Context;

import com.fentedex.foundation.idle.Task;
import com.tune.Tune;

class SetAdvertisingIdTask implements Task {
   final TuneGooglePlayUsageLogger owner;
   final Context context;
   final Tune tune;

   SetAdvertisingIdTask(TuneGooglePlayUsageLogger owner, Context context, Tune tune) {
      this.owner = owner;
      this.context = context;
      this.tune = tune;
   }

   @Override
   public void run() {
      owner.setAdvertisingId(context, tune);
   }
}
