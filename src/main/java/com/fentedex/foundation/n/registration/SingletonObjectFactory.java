package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Creates an objects using the serviceLocator that is only created once...the first time
 * a service locator request {@link #create(ServiceLocator)}, and the instance is created
 * and cached. The same instance will be returned to all future clients.
 *
 * @param <TService> The type of objects to retrieve.
 * @param <TConcrete>  The type of objects to create.
 */
class SingletonObjectFactory<TService, TConcrete extends TService>
        extends ObjectFactory
{
    private static final Logger log = LoggerFactory.getLogger("SingletonObjectFactory");

    private final Class<TService> serviceType;
    private final Class<TConcrete> concreteType;
    private final ServiceFactory creator;
    private final Object lock;
    /**
     * Volatile so the unsynchronized null check in create sees a fully constructed instance.
     */
    private volatile TConcrete instance;

    /**
     * Instance constructor for singleton object creation. The object will be created
     * the first time and cached. All subsequent attempts to get the object will
     * return the cached instance.
     *
     * @param serviceType The interface type of the service to resolve. This must be
     *                    compatible with the concreteType.
     * @param concreteType  The type of objects to create.
     */
    public SingletonObjectFactory(Class serviceType, Class concreteType, ServiceFactory creator) {
        // creator is not called here, only when the instance is first requested.
        this.creator = creator;
        this.lock = new Object();
        this.serviceType = serviceType;
        this.concreteType = concreteType;
    }

    public Object create(ServiceLocator serviceLocator) {
        // There is a small chance that multiple threads will be
        // here with a null instance, but the thread-safe
        // check appears inside createInstance()
        // so instance will be created exactly once.
        if (this.instance == null) {
            this.createInstance(serviceLocator);
        }
        log.info("Returning singleton instance of %s", this.serviceType.getName());
        // If creator returned null, instance stays null, so every later call retries creation and
        // also returns null.
        return this.instance;
    }

    /**
     * Invokes the creator to create an instance.
     *
     * @param serviceLocator The service locator to use to resolve objects requested 
     *                       by the construtor.
     */
    private void createInstance(ServiceLocator serviceLocator) {
        // This is the thread-safe part (e.g. a double check).
        synchronized (this.lock) {
            // Another thread could have beaten this one
            // here so check before each time to create instance.
            if (this.instance == null) {
                log.info("Creating singleton instance of %s", this.serviceType.getName());
                // Unchecked cast; because of erasure, no type check happens at this point.
                this.instance = (TConcrete) this.creator.create(serviceLocator);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.ObjectFactory#dispose()
     */
    public void dispose() {
        // This uses the same lock as creation, so disposal cannot interleave with creating the
        // instance. After dispose, the next create builds a new instance.
        synchronized (this.lock) {
            // Dispose the single instance.
            this.disposeObject(this.instance);
            // Remove any references to the instance to discard it.
            this.instance = null;
        }

        super.dispose();
    }
}
