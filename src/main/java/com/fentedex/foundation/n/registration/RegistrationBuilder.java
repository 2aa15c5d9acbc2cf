package com.fentedex.foundation.n.registration;

/**
 * Defines a lightweight way to register a service type.
 */
public class RegistrationBuilder<TService>
{
    private final Class<TService> serviceType;
    private final RegistrationStore store;
    private final boolean singleton;

    /**
     * singleton is passed to the store with each registration. It does not set the lifetime of the
     * TypeRegistration built by to().
     */
    public RegistrationBuilder(Class<TService> serviceType, RegistrationStore store, boolean singleton)
    {
        this.serviceType = serviceType;
        this.store = store;
        this.singleton = singleton;
    }

    /**
     * Registers a single instance for the registration's service type. The
     * same instance will be returned to all clients.
     *
     * @param <TConcrete>   The concrete type must be compatible with the serviceType
     * @param concreteType The concrete type to register with. The
     *                     type must map to a constructor with types that can all be resolved by the container.
     *                     For convenience, the first (default) constructor (that has all resolvable parameters
     *                     of non-primitive types will be used.
     */
    public <TConcrete extends TService> void to(Class<TConcrete> concreteType)
    {
        // Always registers as a singleton, whatever the builder's singleton flag is.
        this.registerAs(concreteType, true);
    }

    /**
     * Instructs the container to resolve this type by an object factory that
     * creates an instance of the service type by some means of its own.
     *
     * @param creator A {@link ServiceFactory} that can create an instance of
     * a type that can be cast to the service type.
     */
    public void toFactory(ServiceFactory creator)
    {
        // serviceType doubles as the implementation type and the registration is a singleton, so
        // creator runs once per registration copy unless it returns null.
        Registration registration = new TypeRegistration(this.serviceType, this.serviceType, this.store, true, creator);
        this.store.add(registration, this.singleton);
    }

    /**
     * Instructs the container to resolve this type with the specified singleton
     * instance. The container will set a reference to the specified instance and return
     * it for every request for an instance of the specified type.
     *
     * @param instance An instance of an object that is compatible with the
     *                 service type that has been registered.
     * @return A {@link InstanceRegistration} registration object.
     */
    public InstanceRegistration toInstance(Object instance)
    {
        // A null instance is rejected. The registration is returned so callers can call
        // suppressRegistration before the store locks.
        InstanceRegistration registration = new InstanceRegistration(this.serviceType, this.store, instance);
        this.store.add(registration, this.singleton);
        return registration;
    }

    /**
     * Instructs the container to resolve this type with the instances of
     * another type that has already been registered with the container.
     *
     * @param <TRegisteredService>       A registered service of the specified type must exist prior to this
     *                       registration being resolved.
     * @param resolveFromServiceType The service type to use as the source to resolve the service from.
     *                               This must be an existing service type that is registered in the
     *                               container.
     */
    public <TRegisteredService> void resolveFrom(
            Class<TRegisteredService> resolveFromServiceType)
    {
        // Create a registration to resolve from an existing service.
        ResolveFromRegistration registration =
                new ResolveFromRegistration(this.serviceType, resolveFromServiceType, this.store);
        // Add the new registration to the store.
        this.store.add(registration, this.singleton);
    }

    /**
     * Registers a concrete type to use as the instance type for the contracted service type. If
     * singleton is true, only one instance of TConcrete is ever created and every attempt to resolve it
     * will return the same instance. Otherwise, each time an instance of the service type is
     * required for a client, a new instance is created.
     *
     * @param <TConcrete> The concrete type must be compatible with the service type and any
     *                    constructor parameters  must be resolveable by the implementing container.
     * @param concreteType The class type to instantiate for every instance of the service type. For
     *                     convenience, the constructor with the least amount of parameters will be used as the default
     *                     constructor (that has all resolvable parameters of non-primitive types).
     * @param isSingleton true if the instance should be a singleton instance. If true, only one instance of
     *                     TConcrete will ever be created and every attempt to Resolve the service type by one
     *                     or more clients will always return the same instance.
     */
    private <TConcrete extends TService> void registerAs(Class<TConcrete> concreteType, boolean isSingleton)
    {
        // Create an instance of the registration implementation
        // passing it the store that it needs to lookup other registrations
        // for determining the instances it needs to create.
        TypeRegistration registration =
                new TypeRegistration(this.serviceType, concreteType, this.store, isSingleton);
        // Add the new registration to the store.
        this.store.add(registration, this.singleton);
    }
}
