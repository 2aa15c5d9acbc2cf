package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Represents a registration in the store.
 */
public interface Registrable
{
    /**
     * Returns true if the registered type must be a singleton.
     *
     * @return True if the instance must be a singleton, false otherwise.
     */
    boolean isSingleton();

    /**
     * Gets the service type for this registration.
     *
     * @return A service type.
     */
    Class<?> getServiceType();

    /**
     * Creates a copy of this {@link Registrable} object with the
     * specified {@link Lockable} set.
     * @param lock The lock to set.
     * @return A copy of this instance with the new lock set instead of the original.
     */
    Registration withLock(Lockable lock);

    /**
     * Returns an instance for the service type and uses the locator for its dependencies.
     * Depending on the registration, the instance may be new or cached.
     */
    Object resolve(ServiceLocator serviceLocator);
}
