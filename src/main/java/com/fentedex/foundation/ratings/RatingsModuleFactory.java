/*
 * ServiceFactory for RatingsModule. It looks up MarketProvider, PreferencesProvider and
 * PromptProvider in the locator and passes them to the constructor in that order. Each create call
 * builds a new module and returns it as Object.
 */
package com.fentedex.foundation.ratings;

import com.fentedex.foundation.ratings.providers.MarketProvider;
import com.fentedex.foundation.ratings.providers.PreferencesProvider;
import com.fentedex.foundation.ratings.providers.PromptProvider;
import com.fentedex.foundation.n.registration.ServiceFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

final class RatingsModuleFactory implements ServiceFactory
{
   @Override
   public Object create(ServiceLocator locator)
   {
      return createModule(locator);
   }

   public RatingsComponent createModule(ServiceLocator locator)
   {
      MarketProvider settings = locator.getService(MarketProvider.class);
      PreferencesProvider preferences = locator.getService(PreferencesProvider.class);
      PromptProvider prompt = locator.getService(PromptProvider.class);
      return new RatingsModule(settings, preferences, prompt);
   }
}
