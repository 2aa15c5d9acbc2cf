/*
 * ServiceFactory for RatingsBehavior. It looks up RatingsSettings, RatingsTriggers, Flag and
 * UsageLogger in the locator and passes them to the constructor in that order. Each create call
 * builds a new instance and returns it as Object, as the ServiceFactory contract requires.
 */
package com.fentedex.foundation.ratings;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.core.Flag;
import com.fentedex.foundation.ratings.triggers.RatingsTriggers;
import com.fentedex.foundation.n.registration.ServiceFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

final class RatingsBehaviorFactory implements ServiceFactory
{
   @Override
   public Object create(ServiceLocator locator)
   {
      return createBehavior(locator);
   }

   public RatingsPlugin createBehavior(ServiceLocator locator)
   {
      RatingsSettings store = locator.getService(RatingsSettings.class);
      RatingsTriggers triggers = locator.getService(RatingsTriggers.class);
      Flag timer = locator.getService(Flag.class);
      UsageLogger analytics = locator.getService(UsageLogger.class);
      return new RatingsBehavior(store, triggers, timer, analytics);
   }
}
