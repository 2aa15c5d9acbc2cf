package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.common.ComponentBase;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Holds the service type, the singleton flag and a lazily built ObjectFactory. The flag may only
 * change while the shared Lockable is unlocked.
 */
public abstract class Registration<TService>
        extends ComponentBase
        implements Registrable
{
    private boolean singleton;
    /**
     * Volatile so the unsynchronized first check in resolve sees a fully published factory.
     */
    private volatile ObjectFactory factory;
    private final Lockable lock;
    private final Object factoryLock;
    private Class<TService> serviceType;

    /**
     * Initializes a new registration with a shared lock object.
     *
     * @param lockable A {@link Lockable} to set. This allows the registration
     * to determine if it may still be configured.
     */
    protected Registration(
            Class<TService> serviceType,
            Lockable lockable)
    {
        lock = lockable;
        this.singleton = true;
        this.factoryLock = new Object();
        this.serviceType = serviceType;
    }

    /**
     * Copy registration constructor used when copying the registration
     * with another lock.
     */
    protected Registration(Class<TService> serviceType, Lockable lockable, Registration original)
    {
        // Only the singleton flag is taken from original. The factory is not, so a copy builds its
        // own on first resolve and shares no cached instance.
        this(serviceType, lockable);
        this.singleton = original.isSingleton();
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registrable#isSingleton()
     */
    public boolean isSingleton()
    {
        return this.singleton;
    }

    /**
     * Marks the registration as creating multiple instances. Throws if the
     * registration is locked.
     */
    protected void setMultiple()
    {
        // The check runs before the change, so a locked registration is left unchanged.
        this.checkNotLocked();
        this.singleton = false;
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registrable#getServiceType()
     */
    public Class<TService> getServiceType()
    {
        return this.serviceType;
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registrable#withLock(com.fentedex.foundation.n.registration.Lockable)
     */
    public Registration withLock(final Lockable lockable)
    {
        // Create a copy with the specified lock.
        return this.copyWithLock(lockable);
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registrable#resolve(com.fentedex.foundation.n.locator.ServiceLocator)
     */
    public Object resolve(final ServiceLocator serviceLocator)
    {
        // The factory is created on first resolve, not at registration, so errors from
        // createFactory surface here.
        if (this.factory == null)
        {
            // The double check within the synchronization block ensures
            // the factory is only created once.
            synchronized (this.factoryLock)
            {
                if (this.factory == null)
                {
                    this.factory = this.createFactory();
                }
            }
        }
        return this.factory.create(serviceLocator);
    }

    /**
     * If the registration has been locked, then this throws an exception.
     */
    protected void checkNotLocked()
    {
        // lock must be non-null, because it is dereferenced on every check.
        if (this.lock.isLocked())
        {
            throw new RegistrationLockedException(
                    "Cannot configure registrations after container is locked.");
        }
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.core.ComponentBase#onDispose()
     */
    @Override
    protected void onDispose()
    {
        //Dispose the factory.
        this.disposeObject(this.factory);

        // The factory is disposed before the base disposal runs.
        super.onDispose();
    }

    /**
     * Creates a copy of this registration with the specified lock.
     * <p/>
     * Note: the implementing class must copy any properties and members
     * except the {@link Lockable}.
     *
     * @param lock The lock to set.
     * @return A copy of this instance with the new lock set instead of the
     * original.
     */
    protected abstract Registration copyWithLock(Lockable lock);

    /**
     * Creates the factory this object will use to create an instance
     * to be returned.
     */
    protected abstract ObjectFactory createFactory();
}
