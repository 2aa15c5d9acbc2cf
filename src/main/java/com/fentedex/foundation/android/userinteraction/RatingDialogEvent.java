/*
 * Analytics event with category "Rating dialog", action "Click" and the caller's label.
 */
package com.fentedex.foundation.android.userinteraction;

import com.fentedex.foundation.event.AnalyticsEvent;

class RatingDialogEvent extends AnalyticsEvent
{
   public RatingDialogEvent(String label)
   {
      super("Rating dialog", "Click", label);
   }
}
