package com.fentedex.foundation.advertising.location;

/**
 * Listens for location changed events
 */
public interface LocationListener {
    /**
     * Triggered when the user's location changes.
     * @param newLocation user's new location
     */
    void onLocationChanged(Location2 newLocation);
}
