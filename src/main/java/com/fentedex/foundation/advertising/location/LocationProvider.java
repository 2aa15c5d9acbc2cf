package com.fentedex.foundation.advertising.location;

/**
 * Abstract location provider.
 */
public interface LocationProvider {
    /**
     * Refresh the location.
     */
    void requestLocation();

    /**
     * Return the last known location, if available.
     *
     * @return the last location &mdash; null if none
     */
    Location2 getLastLocation();

    /**
     * Add a listener for location events.
     *
     * @param locationListener listener to add
     */
    void addLocationListener(LocationListener locationListener);

    /**
     * Remove a listener previously added by {@link #addLocationListener(LocationListener)}.
     *
     * @param locationListener listener to remove
     */
    void removeLocationListener(LocationListener locationListener);

}
