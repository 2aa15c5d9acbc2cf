/*
 * Analytics event with the fixed category "Ratings Prompt" and the caller's action and label,
 * which RatingsBehavior passes as null.
 */
package com.fentedex.foundation.ratings;

import com.fentedex.foundation.event.AnalyticsEvent;

class RatingsPrompt extends AnalyticsEvent
{
   public RatingsPrompt(String action, String label)
   {
      super("Ratings Prompt", action, label);
   }
}
