/*
 * Base for every network's unit configuration: it stores the unit id and the options shared by all
 * networks (show rate, soft timeout, fixed size and settings name), and it offers static helpers
 * that pick a size. A static registry ties each subclass to a provider factory. The constructor
 * fails unless the concrete class was registered, so registerProvider must run before any instance
 * is built. Network names and required display times are read once from each class's BannerNetwork
 * annotation and cached in static maps.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.advertising.provider.AdProviderFactory;
import com.fentedex.foundation.layout.Size;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnitConfiguration
{
	public final static int DEFAULT_SOFT_TIMEOUT_SECONDS = 15;
	private final static HashMap<Class<? extends AdUnitConfiguration>, Class<? extends AdProviderFactory>> providerFactoryMap =
		new HashMap<Class<? extends AdUnitConfiguration>, Class<? extends AdProviderFactory>>();
	private final static Map<Class<? extends AdUnitConfiguration>, String> providerNameMap = new HashMap<Class<? extends AdUnitConfiguration>, String>();
	private final static Map<Class<? extends AdUnitConfiguration>, Integer> providerRequiredDisplayTimeMap =
		new HashMap<Class<? extends AdUnitConfiguration>, Integer>();
	public final static Size ADSIZE_320x50 = new Size(320, 50);
	public final static Size ADSIZE_468x60 = new Size(468, 60);
	public final static Size ADSIZE_480x60 = new Size(480, 60);
	public final static Size ADSIZE_600x90 = new Size(600, 90);
	public final static Size ADSIZE_728x90 = new Size(728, 90);
	
	private final String adUnitId;
	private final float showRate;
	private final int softTimeoutSeconds;
	private final Size fixedSizeDp;
	private final String settingsName;
	
	protected AdUnitConfiguration(String adUnitId, AdConfigOptions options)
	{
		this.adUnitId = adUnitId;
		showRate = options.getShowRate();
		softTimeoutSeconds = options.getSoftTimeoutSeconds();
		fixedSizeDp = options.getFixedSizeDp();
		settingsName = options.getName();
		// The lookup uses the runtime class, so a subclass of a registered class still needs its
		// own registration, or construction throws.
		getFactoryClass(); // call this to make sure that the factory is registered
	}

	public final String getAdUnitId()
	{
		return adUnitId;
	}
	
	public float getShowRate()
	{
		return showRate;
	}

	protected String getProviderName()
	{
		return getProviderName(getClass());
	}
	
	public Class<? extends AdProviderFactory> getFactoryClass()
	{
		Class<? extends AdProviderFactory> factoryClass = providerFactoryMap.get(getClass());
		if (factoryClass == null)
			throw new RuntimeException("Factory for ad configuration '" + getProviderName() + "' was not registered");
		return factoryClass;
	}
	
	/**
	 * Records the factory that builds ads for the configuration class. Registering the same class
	 * again replaces the earlier factory.
	 */
	public static <TConfiguration extends AdUnitConfiguration> void registerProvider(Class<TConfiguration> configurationClass,
		Class<? extends AdProviderFactory> factoryClass)
	{
		providerFactoryMap.put(configurationClass, factoryClass);
	}

	public abstract String getId();
	
	public abstract Size getActualAdSize();

	public abstract AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeout);
	
	public final int getSoftTimeoutSeconds()
	{
		return softTimeoutSeconds;
	}

	public static boolean fitsInSpace(Size adSizeDp, Size containerSizeDp)
	{
		return adSizeDp.width <= containerSizeDp.width
			&& adSizeDp.height <= containerSizeDp.height;
	}
	
	public static boolean isGoodFit(Size adSizeDp, Size containerSizeDp)
	{
		// An ad that fits is a good fit when it fills the full height or more than half the area:
		// 320x50 in a 728x100 space fits, but 16000 is below 36400, so it is not a good fit.
		return fitsInSpace(adSizeDp, containerSizeDp)
			&& (adSizeDp.height == containerSizeDp.height
			|| adSizeDp.area() > 0.5 * containerSizeDp.area());
	}
	
	public AdUnitConfiguration optimizedForSpace(Size sizeDp)
	{
		return this;
	}
	
	public Size getFixedSizeDp()
	{
		return fixedSizeDp;
	}
	
	public static Size selectBestSize(Size containerSizeDP, Size... sizeDp)
	{
		Size bestSize = null;
		float bestArea = 0;
		for (int i = 0; i < sizeDp.length; i++)
		{
			Size adSize = sizeDp[i];
			if (fitsInSpace(adSize, containerSizeDP)
					&& (adSize.width >= 600 || isGoodFit(adSize, containerSizeDP)))
			{
				float area = adSize.area();
				// The strict comparison keeps the earlier size on ties. In a 400x60 space, 320x50
				// fits and its area of 16000 exceeds half of 24000, while 468x60 is too wide, so
				// 320x50 wins; null is returned when no size qualifies.
				if (bestSize == null || bestArea < area)
				{
					bestSize = adSize;
					bestArea = area;
				}
			}
		}
		return bestSize;
	}
	
	public static String getProviderName(Class<? extends AdUnitConfiguration> configClass) 
	{
		String name = null;
		if (configClass != null)
		{
			name = providerNameMap.get(configClass);
			if (name == null)
			{
				// The annotation is read once per class, and later calls take the cached name.
				BannerNetwork annotation = configClass.getAnnotation(BannerNetwork.class);
				name = annotation.name();
				providerNameMap.put(configClass, name);
			}
		}
		return name;
	}
	
	public static int getProviderRequiredDisplayTimeSeconds(Class<? extends AdUnitConfiguration> configClass)
	{
		Integer requiredDisplayTimeObj = providerRequiredDisplayTimeMap.get(configClass);
		int requiredDisplayTime;
		if (requiredDisplayTimeObj == null)
		{
			BannerNetwork bannerNetwork = configClass.getAnnotation(BannerNetwork.class);
			requiredDisplayTime = bannerNetwork.requiredDisplayTime();
			// Cached so the annotation is read only on the first request for each class.
			providerRequiredDisplayTimeMap.put(configClass, requiredDisplayTime);
		}
		else
		{
			requiredDisplayTime = requiredDisplayTimeObj;
		}
		return requiredDisplayTime;		
	}

	public String getSettingsName()
	{
		// When the options carried no name, the annotation name is used, for example
		// "AmazonBanner" for AmazonBannerConfiguration.
		return (settingsName != null ? settingsName : getProviderName());
	}

	protected AdConfigOptions reconfigureWithOptions(float showRate, int timeoutSeconds)
	{
		// Keeps the settings name and fixed size and replaces only the show rate and timeout.
		return new AdConfigOptions(getSettingsName(), showRate, timeoutSeconds, getFixedSizeDp());
	}
	
	protected AdConfigOptions reconfigureWithSize(Size sizeDp)
	{
		return new AdConfigOptions(getSettingsName(), getShowRate(), getSoftTimeoutSeconds(), sizeDp);
		
	}
	
	public static boolean isRegistered(Class<? extends AdUnitConfiguration> configClass)
	{
		return providerFactoryMap.containsKey(configClass); 
	}
}
