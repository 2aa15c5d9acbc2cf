/*
 * Builds a service instance, drawing its dependencies from the given locator.
 */
package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Creates instances.
 */
public interface ServiceFactory<T>
{
    /**
     * Singleton factories call this once and cache; multiton factories call it per request.
     */
    T create(ServiceLocator serviceLocator);
}
