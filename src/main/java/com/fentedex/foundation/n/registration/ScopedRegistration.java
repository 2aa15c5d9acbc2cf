package com.fentedex.foundation.n.registration;

/**
 * Base class for registrations that resolve a service type.
 */
public abstract class ScopedRegistration extends Registration
{
    protected ScopedRegistration(final Class serviceType, Lockable lock)
    {
        super(serviceType, lock);
    }

    protected ScopedRegistration(
            Class serviceType, Lockable lock,
            ScopedRegistration original)
    {
        // Carries the singleton flag over from original, while the new lock replaces the old one.
        super(serviceType, lock, original);
    }
}
