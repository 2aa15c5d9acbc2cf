package com.fentedex.foundation.n.locator;

import com.fentedex.foundation.container.ManagedContainer;

/**
 * Provides a way to acquire service instances.
 */
public abstract class ServiceLocator
{
    /**
     * Gets a service of the specified type.
     *
     * @param <TService> The type of service to get.
     * @param type The service type to get.
     * @return A service instance.
     */
    public <TService> TService getService(Class<TService> type)
    {
        // Throws ClassCastException if the resolved object is not an instance of type; a null
        // result passes through the cast unchanged.
        return type.cast(this.resolve(type));
    }

    /**
     * Gets an optional service of the specified type.
     *
     * @param <TService> The type of service to get.
     * @param type The service type to get.
     * @return A service instance.
     */
    public <TService> TService getOptionalService(Class<TService> type)
    {
        // A null from resolveOptional is returned as null, since Class.cast accepts null.
        return type.cast(this.resolveOptional(type));
    }

    /**
     * getService casts whatever this returns, so it must return an instance of serviceType.
     */
    public abstract Object resolve(Class<?> serviceType);

    /**
     * Returns an optional service.
     *
     * @param serviceType The service type to get.
     * @return A service instance.
     */
    public abstract Object resolveOptional(Class<?> serviceType);

    public abstract ManagedContainer getModule(String name);
}
