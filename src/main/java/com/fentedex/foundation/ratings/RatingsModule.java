/*
 * Holds three providers passed to its constructor: the market provider, stored as settings, plus
 * the preferences and prompt providers. createFactory returns a RatingsModuleFactory, which
 * resolves these providers from a ServiceLocator.
 */
package com.fentedex.foundation.ratings;

import com.fentedex.foundation.ratings.providers.MarketProvider;
import com.fentedex.foundation.ratings.providers.PreferencesProvider;
import com.fentedex.foundation.ratings.providers.PromptProvider;
import com.fentedex.foundation.n.registration.ServiceFactory;

public class RatingsModule implements RatingsComponent
{
   private final MarketProvider settings;
   private final PreferencesProvider preferences;
   private final PromptProvider prompt;

   public RatingsModule(MarketProvider settings, PreferencesProvider preferences, PromptProvider prompt)
   {
      this.settings = settings;
      this.preferences = preferences;
      this.prompt = prompt;
   }

   public static ServiceFactory createFactory()
   {
      return new RatingsModuleFactory();
   }
}
