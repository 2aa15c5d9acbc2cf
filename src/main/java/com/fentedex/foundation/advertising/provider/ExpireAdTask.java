/*
 * Named action whose Invoke tells the InterstitialAdManager given at construction to expire its
 * ad.
 */
package com.fentedex.foundation.advertising.provider;

/**
 * Expire an interstitial ad
 */
class ExpireAdTask extends NamedAction
{
	final InterstitialAdManager interstitialAdManager;
	ExpireAdTask(InterstitialAdManager interstitialAdManager, final String name){
		super(name);
		this.interstitialAdManager = interstitialAdManager;
	}

	@Override
	public void Invoke()
	{
		interstitialAdManager.expireAd();
	}
}
