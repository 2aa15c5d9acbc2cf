/*
 * Holds an ad unit's name and its AdError2 together with the InterstitialAdManager it belongs to,
 * fixed at construction, and exposes only the name and error through getters.
 */
package com.fentedex.foundation.advertising.provider;

/**
 * Info on an ad unit that has an error
 */
class AdUnitErrorInfo
{
	private final String adUnitName;
	private final AdError2 error;
	/**
	 * Package-visible with no getter, so only code in this package reads the owning manager.
	 */
	final InterstitialAdManager interstitialAdManager;
	
	public AdUnitErrorInfo(InterstitialAdManager interstitialAdManager, String adUnitName, AdError2 error)
	{
		this.interstitialAdManager = interstitialAdManager;
		this.adUnitName = adUnitName;
		this.error = error;
	}

    public String getAdUnitName()
    {
        return adUnitName;
    }

    public AdError2 getError()
    {
        return error;
    }
}
