package com.fentedex.foundation.n.registration;

/**
 * May be thrown when a registration is locked.
 */
public class RegistrationLockedException extends RuntimeException
{
    /**
     * Thrown by checkNotLocked once the Lockable reports locked, and by TrackingObjectFactory.
     */
    public RegistrationLockedException(String message)
    {
        super(message);
    }

    public RegistrationLockedException(String message, Throwable t)
    {
        super(message, t);
    }
}
