package com.fentedex.foundation.advertising.location;

/** Represents a generic location */
public interface Location2 {
    /**
     * Get latitude
     * @return latitude
     */
    double getLatitude();

    /**
     * Get longitude
     * @return longitude
     */
    double getLongitude();

    /**
     * Get altitude
     * @return altitude
     */
    double getAltitude();

    /**
     * Return the native object used by the platform to support this interface.
     * @param <T>         Type of the class
     * @param returnClass Return class type
     * @return native object (of type {@code T})
     */
    <T> T getNativeObject(Class<? extends T> returnClass);

    float distanceTo(Location2 end);
}
