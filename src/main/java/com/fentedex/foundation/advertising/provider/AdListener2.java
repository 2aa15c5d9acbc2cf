package com.fentedex.foundation.advertising.provider;

/**
 * Ad listener with events for load, error, display and dismiss
 */
public interface AdListener2 {

    /**
     * Callback to notify the application that the ad content has been loaded.
     */
    void onLoad();

    /**
     * Callback to notify the application that an error has occurred.
     *
     * @param adError              The error.
     */
    void onError(AdError2 adError);

    /**
     * Callback for when ad content is displayed.
     */
    void onDisplay();

    /**
     * Callback for when ad content is closed.
     */
    void onDismiss();

}
