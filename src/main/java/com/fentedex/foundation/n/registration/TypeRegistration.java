package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Creates instances of a source type that may be cast to the contract
 * (registered service type).
 */
public class TypeRegistration extends ScopedRegistration implements ServiceFactory {
    private final ServiceFactory creator;
    private final Class implementationType;

    /**
     * Creates a new instance.
     * 
     * @param serviceType The service type being to register. This must be compatible with the implementationType.
     * @param implementationType The type that implements the specified service. Instances will be created of this type.
     * If the service type is an interface, then it must me implemented by this type.
     * @param lock A {@link Lockable} used to determine if the registration can be changed.
     * @param singleton True if only one instance of implementationType will be created and all clients will get the same
     * instance. Otherwise, a new instance of implementationType will get created for each instance of the service 
     * type requested by a client.
     */
    public TypeRegistration(
            Class serviceType, 
            Class implementationType, 
            Lockable lock, 
            boolean singleton)
    {
        // Building ConstructorServiceFactory looks up the constructor immediately, so a type with
        // no usable public constructor throws ResolutionException at registration.
        this(serviceType, implementationType, lock, singleton, 
                new ConstructorServiceFactory(implementationType));
    }

    /**
     * Creates a new instance.
     * 
     * @param serviceType The service type being to register. This must be compatible with the implementationType.
     * @param implementationType The type that implements the specified service. Instances will be created of this type.
     * If the service type is an interface, then it must me implemented by this type.
     * @param lock A {@link Lockable} used to determine if the registration can be changed.
     * @param singleton True if only one instance of implementationType will be created and all clients will get the same
     * instance. Otherwise, a new instance of implementationType will get created for each instance of the service 
     * type requested by a client.
     */
    public TypeRegistration(
            final Class serviceType, 
            final Class implementationType, 
            final Lockable lock, 
            final boolean singleton, 
            final ServiceFactory creator)
    {
        super(serviceType, lock);

        // The base sets singleton to true. setMultiple checks the lock, so creating a
        // non-singleton registration against an already locked store throws
        // RegistrationLockedException.
        if (!singleton)
        {
            this.setMultiple();
        }
        this.creator = creator;
        this.implementationType = implementationType;
    }

    /**
     * Constructor used when copying  registrations.
     */
    protected TypeRegistration(
            Class serviceType, 
            Class implementationType, 
            Lockable lock,
            TypeRegistration original)
    {
        super(serviceType, lock, original);
        // The creator is shared with the original rather than rebuilt.
        this.creator = original.creator;
        this.implementationType = implementationType;
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#copyWithLock(com.fentedex.foundation.n.registration.Lockable)
     */
    protected Registration copyWithLock(Lockable lock)
    {
        return new TypeRegistration(this.getServiceType(), this.implementationType, lock, this);
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#createFactory()
     */
    protected ObjectFactory createFactory()
    {
        // A singleton gets one cached instance. Otherwise, a Disposable service type gets a
        // tracking factory, whose constructor throws unless implementationType is also Disposable.
        // Any other type gets a plain multiton factory. Because the factory is built lazily, such
        // a mismatch fails at first resolve.
        return this.isSingleton() ?
                new SingletonObjectFactory(this.getServiceType(), this.implementationType, this.creator) :
                    Disposable.class.isAssignableFrom(
                            this.getServiceType()) ?
                                    new TrackingObjectFactory(this.getServiceType(), this.implementationType, this.creator) :
                                        new MultitonObjectFactory(this.getServiceType(), this.implementationType, this.creator);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return StringUtils.concat("Resolve ", this.getServiceType().getName(),
                " as ", this.isSingleton() ? "singleton" : "multiple instances",
                        " of ", this.implementationType.getName(), ".");
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.ServiceFactory#create(com.fentedex.foundation.n.locator.ServiceLocator)
     */
    public Object create(ServiceLocator serviceLocator)
    {
        // Lets the registration itself act as a ServiceFactory by delegating to the creator.
        return this.creator.create(serviceLocator);
    }
}
