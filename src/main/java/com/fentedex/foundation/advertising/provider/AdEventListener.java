package com.fentedex.foundation.advertising.provider;

/**
 * Callbacks that notify a mediator of ad events.
 */
public interface AdEventListener {
    /**
     * Called when the ad is displayed to the user.
     */
    void onDisplay(AdInfo eventData);
    /**
     * Called when the ad is dismissed.
     */
    void onDismiss(AdInfo eventData);
    /**
     * Called when an ad error occurs.
     */
    void onError(String errorMessage, AdInfo eventData);
}
