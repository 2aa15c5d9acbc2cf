/*
 * Declares running Action callbacks on the UI thread, with or without a millisecond delay, and
 * cancelling them.
 */
package com.fentedex.foundation.advertising;

import delegates.Action;

public interface ActionScheduler {

   void scheduleOnUiThread(Action task, int delayMillis);

   void scheduleOnUiThread(Action task);

   void cancelAction(Action task);

}
