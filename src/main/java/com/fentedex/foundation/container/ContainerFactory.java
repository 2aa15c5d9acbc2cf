/*
 * Builds the LifetimeManager registered for Container2, passing it the locator's Disposable
 * service, which the manager disposes when it is itself disposed.
 */
package com.fentedex.foundation.container;

import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.n.registration.ServiceFactory;

/**
 * Factory that creates a {@link LifetimeManager}.
 */
final class ContainerFactory implements ServiceFactory {
    @Override
    public Object create(ServiceLocator locator) {
        // Delegates so callers holding the concrete factory get a typed Container2.
        return createContainer(locator);
    }

    public Container2 createContainer(ServiceLocator locator) {
        Disposable component = locator.getService(Disposable.class);
        return new LifetimeManager(component);
    }

}
