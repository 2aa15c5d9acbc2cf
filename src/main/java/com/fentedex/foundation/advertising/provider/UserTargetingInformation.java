package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.location.Location2;

/**
 * Information about the user and device, used for ad requests.
 */
public interface UserTargetingInformation
{
	/** Gets a language code for this user's language */
	public String getLanguage();
	/** Gets gender, if available */
	public Gender getGender();
	/** Check if the user has a particular reader */
	public boolean hasKindleReader();
	/** Check if the user has an amazon app */
	public boolean hasAmazonApp();
	/** Check if user has an amazon app store */
	public boolean hasAmazonAppStore();
	/** Gets the version of the app */
	public String getVersion();

	/**
	 * Whether the location may be passed to the given provider.
	 * @param providerName provider name
	 * @return whether we allow location in ad requests
	 */
	public boolean allowLocationForProvider(String providerName);

	/**
	 * If we're trying to show an ad, which location we use.
	 * @param providerName provider name
	 * @return location
	 */
	public Location2 getLocationForProvider(String providerName);

    /**
     * Get a device manufacturer, if one is available
     * @return a manufacturer name
     */
    public String getDeviceManufacturer();

    /**
     * Get the model, if available
     * @return a model name
     */
    public String getDeviceModel();
}
