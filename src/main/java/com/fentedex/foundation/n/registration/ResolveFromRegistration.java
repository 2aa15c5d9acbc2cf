package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.StringUtils;

/**
 * Creates instances in terms of other services that are resolved from the service locator.
 * The type of the registered service must implement the service type.
 */
public class ResolveFromRegistration extends ScopedRegistration {
    private final Class sourceType;

    /**
     * Creates a new instance.
     *
     * @param serviceType The service type.
     * @param sourceType  The existing service type to resolve and cast to create instances from.
     * @param lock        A {@link Lockable} to determine if this registration may be modified or is already
     *                    locked.
     */
    public ResolveFromRegistration(Class serviceType, Class sourceType, Lockable lock) {
        super(serviceType, lock);

        // sourceType need not be registered yet; it is only looked up at resolve time.
        this.sourceType = sourceType;
    }

    /**
     * Constructor used when copying  registrations.
     */
    protected ResolveFromRegistration(
            Class serviceType, Class sourceType, Lockable lock,
            ResolveFromRegistration original)
    {
        super(serviceType, lock, original);
        // sourceType comes from the argument, and the singleton flag comes from original.
        this.sourceType = sourceType;
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#copyWithLock(com.fentedex.foundation.n.registration.Lockable)
     */
    protected Registration copyWithLock(Lockable lock) {
        return new ResolveFromRegistration(this.getServiceType(), this.sourceType, lock, this);
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.Registration#createFactory()
     */
    protected ObjectFactory createFactory() {
        // The singleton flag is not consulted here. Every resolve asks the locator for sourceType,
        // so the lifetime follows the source registration.
        return new ResolveFromObjectFactory(this.getServiceType(), this.sourceType);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return StringUtils.concat("Resolve ", this.getServiceType().getName()
                , " from ", this.sourceType.getName(), ".");
    }
}
