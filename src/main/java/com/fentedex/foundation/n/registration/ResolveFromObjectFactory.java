package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Resolves and sources an object using the serviceLocator.
 *
 */
public class ResolveFromObjectFactory<TService, TResolveFromService> extends ObjectFactory
{
    private static final Logger log = LoggerFactory.getLogger("ResolveFromObjectFactory");

    private final Class<TResolveFromService> resolvedType;
    private final Class<TService> serviceType;

    /**
     * Creates a new instance.
     *
     * @param serviceType The type of the service to resolve. This must be
     * compatible with the resolved type.
     * @param resolvedType The resolved type to resolve,
     */
    public ResolveFromObjectFactory(Class<TService> serviceType, Class<TResolveFromService> resolvedType)
    {
        this.serviceType = serviceType;
        this.resolvedType = resolvedType;
    }

    public Object create(ServiceLocator serviceLocator)
    {
        log.info("Returning cast instance of %s", this.serviceType.getName());
        // Returns the object as resolved for resolvedType, with no cast to serviceType. A source
        // type that is not registered fails inside the locator.
        return serviceLocator.getService(this.resolvedType);
    }
}
