package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.core.diagnostics.Preconditions;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * A factory that returns the same single instance each time a client creates 
 * a requested/typed instance. This factory is used when a singleton object is registered
 * and the instance is maintained by some other means. Therefore, this factory does not
 * dispose of the object returned to the clients.
 *
 * @param <TService> The type of the instance.
 */
class StaticInstanceObjectFactory<TService>
        extends ObjectFactory
{
    private static final Logger log = LoggerFactory.getLogger("StaticInstanceObjectFactory");

    private final TService instance;

    /**
     * Constructor used for singleton type object creation.
     *
     * @param instance The singleton instance to retrieve.
     */
    public StaticInstanceObjectFactory(TService instance) {
        // Rejects null, so create never returns null.
        Preconditions.checkNotNull(instance);
        this.instance = instance;
    }

    public Object create(ServiceLocator serviceLocator) {
        // Logs the runtime class, which may be a subtype of the registered service type.
        log.info("Returning static instance of %s", this.instance.getClass().getName());
        return this.instance;
    }
}
