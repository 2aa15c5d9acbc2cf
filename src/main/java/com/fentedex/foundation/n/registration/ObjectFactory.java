package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.common.ComponentBase;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;

/**
 * Creates the instances returned by a registration.
 */
public abstract class ObjectFactory extends ComponentBase
{
    private static final Logger log = LoggerFactory.getLogger("ObjectFactory");

    /**
     * Invoked from {@link #onDispose()} to let subclasses release any
     * resources they hold.
     */
    public void dispose() {

    }

    /**
     * Calls {@link #dispose()} before the base class disposal.
     */
    @Override
    protected void onDispose() {
        // Subclass cleanup runs before the ComponentBase disposal, so the factory's instances are
        // released first.
        this.dispose();

        super.onDispose();
    }

    /**
     * Creates an instance using the specified locator or throws an exception.
     *
     * @param serviceLocator A serviceLocator to get dependency objects from.
     * @return An instance.
     */
    public abstract Object create(ServiceLocator serviceLocator);
}
