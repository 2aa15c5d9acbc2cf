package com.fentedex.foundation.advertising.provider;

/**
 * Holder for interstitial state
 */
class InterstitialAdHolder
{
    final BaseInterstitialAdUnit interstitialAdUnit;
    final InterstitialAdManager interstitialAdManager;
    
    public InterstitialAdHolder(InterstitialAdManager manager, BaseInterstitialAdUnit baseAdUnit){
    	interstitialAdManager = manager;
        this.interstitialAdUnit = baseAdUnit;
        // The holder installs its own provider listener at construction, so the unit's events
        // reach this holder and its manager.
        interstitialAdUnit.setListener(new InterstitialAdListener(this, manager));
    }

    /**
     * Get the ad unit
     * @return ad unit
     */
    public BaseInterstitialAdUnit getAdUnit()
    {
        return interstitialAdUnit;
    }

    /**
     * check if the ad is loaded
     * @return if loaded
     */
    public boolean isAdLoaded()
    {
        return interstitialAdUnit.isAdLoaded();
    }
    
    private AdEventListener adShowListener;
    /**
     * Assigned from outside this class. Stays 0 until then.
     */
    long adLoadedTime;

    /**
     * Get the ad event listener
     * @return the listener
     */
    public AdEventListener getAdShowListener() {
		return adShowListener;
	}

	/**
     * Show the ad
     * @param showListener ad show listener
     */
    public void showAd(AdEventListener showListener)
    {
    	// Records this holder as the manager's shown ad and stores the listener before showing, so
    	// callbacks fired during showAd already see both.
    	interstitialAdManager.currentShownAd = this;
        adShowListener = showListener;
        interstitialAdUnit.showAd();
    }

    /**
     * Cancel showing the ad
     */
    public void cancel()
    {
    	// The listener is detached first, so the cancelled unit's callbacks no longer reach this
    	// holder.
    	interstitialAdUnit.setListener(null);
        interstitialAdUnit.cancel();
    }

    /**
     * Reset ad display parameters.
     */
	public void resetShowListener()
	{
		adShowListener = null;
	}

    /**
     * load an ad
     */
	public void loadAd()
	{
		interstitialAdUnit.loadAd();
	}

    /**
     * get when loaded
     * @return when loaded
     */
    public long getAdLoadedTime(){
        return adLoadedTime;
    }

    /**
     * One-way flag: nothing here clears it.
     */
    private boolean expired;

    /**
     * mark expired
     */
    public void setExpired(){
        expired = true;
    }

    /**
     * check if expired
     * @return if expired
     */
    public boolean isExpired()
    {
        return expired;
    }
}
