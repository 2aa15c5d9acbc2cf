/*
 * Holds the set of ad unit configurations a mediator chooses from, together with a default refresh
 * interval and a set of display flags. The public constructors all lead into the private one,
 * which fills in a 30-second interval and an empty flag set when these are not given.
 * applySettings builds a new, narrower instance from a segment's provider list. It keeps the flags
 * and reuses each matched unit, reconfigured with the segment's show rate and timeout, and leaves
 * the current instance unchanged.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.advertising.settings.AdSegmentSettings;
import com.fentedex.foundation.advertising.settings.ProviderSettings;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.EnumSet;
import java.util.LinkedList;

public class AdMediatorConfiguration
{
	private final static Logger log = LoggerFactory.getLogger("AdMediatorConfiguration");
	/**
	 * Set through a static method to 30 seconds and used by the constructors that take no
	 * interval.
	 */
	private final static int DEFAULT_AD_REFRESH_INTERVAL_SECONDS = initDefaultAdRefreshIntervalSeconds();
	/**
	 * Walked afresh by isEmpty and once per provider in applySettings, so the Iterable must allow
	 * repeated iteration.
	 */
	private final Iterable<AdUnitConfiguration> adUnitConfigurations;
	private final int defaultAdRefreshIntervalSeconds;
	private final EnumSet<AdDisplayOptions> adSettingsTypes;
	
	private static int initDefaultAdRefreshIntervalSeconds() 
	{
		return 30;
	}

	public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations)
	{
		this(adUnitConfigurations, DEFAULT_AD_REFRESH_INTERVAL_SECONDS, EnumSet.noneOf(AdDisplayOptions.class));
	}

	public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations, int defaultAdRefreshIntervalSeconds)
	{
		this(adUnitConfigurations, defaultAdRefreshIntervalSeconds, EnumSet.noneOf(AdDisplayOptions.class));
		
	}

	public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations, AdDisplayOptions adSettingsType, AdDisplayOptions... adSettingsTypes)
	{
		// EnumSet.of with a first element plus varargs always holds at least one option, so these
		// overloads never give an empty flag set.
		this(adUnitConfigurations, DEFAULT_AD_REFRESH_INTERVAL_SECONDS, EnumSet.of(adSettingsType, adSettingsTypes));
	}

	public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations, int defaultAdRefreshIntervalSeconds, AdDisplayOptions firstSetting, AdDisplayOptions... additionalSettings)
	{
		this(adUnitConfigurations, defaultAdRefreshIntervalSeconds, EnumSet.of(firstSetting, additionalSettings));
	}
	
	private AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations, int defaultAdRefreshIntervalSeconds, EnumSet<AdDisplayOptions> adSettingsTypes)
	{
		this.adUnitConfigurations = adUnitConfigurations;
		this.defaultAdRefreshIntervalSeconds = defaultAdRefreshIntervalSeconds;
		this.adSettingsTypes = adSettingsTypes;
	}
	
	public boolean isEmpty()
	{
		// Opens a fresh iterator and checks only for a first element, so nothing is consumed.
		return !adUnitConfigurations.iterator().hasNext();
	}

	public Iterable<AdUnitConfiguration> getAdUnitConfigurations()
	{
		return adUnitConfigurations;
	}

	public boolean useExplicitSettings()
	{
		return adSettingsTypes.contains(AdDisplayOptions.UseExplicitSettings);
	}
	
	public boolean showDiagnostics()
	{
		return adSettingsTypes.contains(AdDisplayOptions.ShowDiagnostics);
	}

	public int getDefaultAdRefreshIntervalSeconds()
	{
		return defaultAdRefreshIntervalSeconds;
	}

	public AdMediatorConfiguration applySettings(AdSegmentSettings adSegmentSettings)
	{
		log.info("Applying '%s' ad segment settings.", adSegmentSettings.getName());
		// The result follows the order of the segment's provider list, not the order of the
		// existing units, and a provider named twice adds its unit twice.
		LinkedList<AdUnitConfiguration> configureds = new LinkedList<AdUnitConfiguration>();
		Iterable<ProviderSettings> providerSettingsCollection = adSegmentSettings.getProviders(); 
		for (ProviderSettings providerSettings : providerSettingsCollection)
		{
			boolean found = false;
			for (AdUnitConfiguration configured : adUnitConfigurations)
			{
				// Names compare case-insensitively against getSettingsName, which falls back to
				// the BannerNetwork annotation name, and the break means only the first matching
				// unit is taken.
				if (configured.getSettingsName().equalsIgnoreCase(providerSettings.getName()))
				{
					configureds.add(configured.reconfigureWithShowRate(providerSettings.getShowRate(), providerSettings.getTimeoutSeconds()));
					found = true;
					break;
				}
			}
			if (!found)
			{
				log.warn("Not including ad provider '%s' because it is not available for this device/configuration.", providerSettings.getName());
			}
		}
		int refreshInterval = adSegmentSettings.getDefaultAdRefreshIntervalSeconds();
		// A segment interval of zero keeps this instance's interval: a segment value of 0 with a
		// current value of 30 gives 30, while a segment value of 45 gives 45.
		if (refreshInterval == 0) refreshInterval = defaultAdRefreshIntervalSeconds;
		return new AdMediatorConfiguration(configureds, refreshInterval, adSettingsTypes);
	}
}
