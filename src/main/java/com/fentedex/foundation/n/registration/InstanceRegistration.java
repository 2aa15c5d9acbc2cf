package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.core.diagnostics.Preconditions;

/**
 * Resolves a service type as a single, existing instance.
 */
public class InstanceRegistration extends ScopedRegistration
{
    /**
     * Carried over by the copy constructor, so a copy keeps the original's setting.
     */
    private boolean registrationSuppressed;
    private final Object instance;

    /**
     * Creates a new instance.
     * @param serviceType The type to register instances as. The type of the instance
     * must be compatible with this type.
     * @param lock A {@link Lockable} object that determines if the registration cannot
     * be changed.
     * @param instance The instance to return for the service type.
     */
    public InstanceRegistration(
            final Class serviceType, 
            Lockable lock,
            Object instance)
    {
        super(serviceType, lock);

        // A null instance is rejected here, before the field is set.
        Preconditions.checkNotNull(instance);
        this.instance = instance;
    }

    /**
     * Constructor used when copying  registrations.
     */
    protected InstanceRegistration(
            Class serviceType, 
            Lockable lock,
            InstanceRegistration original)
    {
        super(serviceType, lock, original);
        // Copies share the same instance object, so disposing any unsuppressed copy disposes it
        // for all of them.
        this.instance = original.instance;
        this.registrationSuppressed = original.registrationSuppressed;
    }

    /**
     * Prevents the instance from being disposed together with this registration.
     * Throws if the registration is locked.
     */
    public void suppressRegistration()
    {
        // Only allowed while the shared lock is still open.
        this.checkNotLocked();
        this.registrationSuppressed = true;
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#copyWithLock(com.fentedex.foundation.n.registration.Lockable)
     */
    protected Registration copyWithLock(Lockable lock)
    {
        return new InstanceRegistration(this.getServiceType(), lock, this);
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#createFactory()
     */
    protected ObjectFactory createFactory()
    {
        return new StaticInstanceObjectFactory(this.instance);
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.core.ComponentBase#onDispose()
     */
    @Override
    protected void onDispose()
    {
        // The instance is disposed here rather than by StaticInstanceObjectFactory, which leaves
        // its instance alone.
        if (!this.registrationSuppressed)
        {
            //Dispose the static instance so it can release resources.
            this.disposeObject(this.instance);
        }
        super.onDispose();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return StringUtils.concat("Resolve ", this.getServiceType().getName(), " as singleton instance.");
    }
}
