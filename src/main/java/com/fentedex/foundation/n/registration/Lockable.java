package com.fentedex.foundation.n.registration;

/**
 * Provides a way to query if an object is locked.
 */
public interface Lockable
{
    /**
     * Returns true if the object is locked.
     * @return True if locked.
     */
    boolean isLocked();
}
