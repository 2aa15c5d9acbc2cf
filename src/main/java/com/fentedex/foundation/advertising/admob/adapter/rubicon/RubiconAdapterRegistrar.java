/*
 * Performs one-time setup for the Rubicon adapter. When markRegistered does not report an earlier
 * registration, it runs RubiconRegistrar.register and maps RubiconFastlaneConfiguration to
 * RubiconAdProvider.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.configuration.RubiconFastlaneConfiguration;
import com.fentedex.foundation.advertising.rubicon.RubiconRegistrar;
import com.fentedex.foundation.android.advertising.headerbidding.AdMediatorRegistry;

public final class RubiconAdapterRegistrar
{
  public static void register()
  {
    // Registers only once; markRegistered reports whether the class was already registered.
    if (!AdMediatorRegistry.markRegistered(RubiconAdapterRegistrar.class)) {
      // Runs before the provider mapping below, so Rubicon's own registration is in place by the
      // time the configuration type is mapped.
      RubiconRegistrar.register();
      AdUnitConfiguration.registerProvider(RubiconFastlaneConfiguration.class, RubiconAdProvider.class);
    }
  }
  
  /**
   * Private constructor: the class is used only through its static register method.
   */
  private RubiconAdapterRegistrar() {}
}
