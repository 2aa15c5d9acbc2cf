/*
 * Holds the ratings collaborators passed to its constructor: settings, triggers, a Flag named
 * timer and the usage logger. It starts with ratingPrompted false. createFactory supplies a
 * RatingsBehaviorFactory, which resolves these collaborators through a ServiceLocator.
 */
package com.fentedex.foundation.ratings;

import com.fentedex.foundation.event.AnalyticsEvent;
import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.core.Flag;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.ratings.triggers.RatingsTriggers;
import com.fentedex.foundation.n.registration.ServiceFactory;

public class RatingsBehavior implements RatingsPlugin
{
   private static final Logger LOG = LoggerFactory.getLogger("RatingsBehavior");
   /**
    * One static event shared by all instances, with category "Ratings Prompt" and a null action
    * and label.
    */
   private static final AnalyticsEvent RATINGS_PROMPT = new RatingsPrompt(null, null);

   private final RatingsSettings store;
   private final Flag timer;
   private final UsageLogger analytics;
   private final RatingsTriggers triggers;
   /**
    * The only non-final field. It starts false in the constructor.
    */
   private boolean ratingPrompted;

   public RatingsBehavior(RatingsSettings store, RatingsTriggers triggers, Flag timer, UsageLogger analytics)
   {
      this.store = store;
      this.timer = timer;
      this.triggers = triggers;
      this.analytics = analytics;
      this.ratingPrompted = false;
   }

   public static ServiceFactory createFactory()
   {
      return new RatingsBehaviorFactory();
   }
}
