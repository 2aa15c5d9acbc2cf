package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Creates multiple instances using the serviceLocator.
 *
 * @param <TService> The type of objects to create that can be cast to this type.
 * @param <TConcrete>  The type of objects to create.
 */
public class MultitonObjectFactory<TService, TConcrete extends TService> extends ObjectFactory
{
    private static final Logger log = LoggerFactory.getLogger("MultitonObjectFactory");

    private final ServiceFactory creator;
    private Class<TService> serviceType;
    private Class<TConcrete> concreteType;

    /**
     * Instance constructor for multiton object creation.
     *
     * @param serviceType The service type of the created instances.
     * @param concreteType The type of instances to create.
     * @param creator A {@link ServiceFactory} that creates a new instance for every request.
     */
    public MultitonObjectFactory(Class serviceType, Class concreteType, ServiceFactory creator)
    {
        this.creator = creator;
        this.serviceType = serviceType;
        // The types are kept for logging and for subclasses such as the tracking factory's
        // Disposable check.
        this.concreteType = concreteType;
    }

    
    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.ObjectFactory#create(com.fentedex.foundation.n.locator.ServiceLocator)
     */
    public Object create(ServiceLocator serviceLocator)
    {
        log.info("Creating instance of %s", this.getServiceType().getName());
        // Nothing is cached: every call invokes creator and returns its result unchanged.
        return this.creator.create(serviceLocator);
    }

    /**
     * Gets the service type. Subclasses can call this to get type info for logging.
     * @return The service type.
     */
    protected Class<TService> getServiceType() {
        return this.serviceType;
    }

    
    /**
     * Used by TrackingObjectFactory to check that created instances are Disposable.
     */
    protected Class<TConcrete> getConcreteType() {
        return this.concreteType;
    }
}
