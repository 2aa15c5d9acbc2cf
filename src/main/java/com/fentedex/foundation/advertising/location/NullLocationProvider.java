/*
 * Implements the location provider contract with no location source, so requests and listener
 * registrations have no effect.
 */
package com.fentedex.foundation.advertising.location;

/** Location provider that does nothing. */
public class NullLocationProvider implements LocationProvider {
    @Override
    public void requestLocation() {
    }

    @Override
    public Location2 getLastLocation() {
        // No location is ever known, so callers must handle null.
        return null;
    }

    @Override
    public void addLocationListener(LocationListener locationListener) {
    }

    @Override
    public void removeLocationListener(LocationListener locationListener) {
    }
}
