/*
 * Adapts a ManagedContainer to the ServiceLocator interface by forwarding each lookup to that
 * container.
 */
package com.fentedex.foundation.container;

import com.fentedex.foundation.n.locator.ServiceLocator;

public class ContainerAccessor extends ServiceLocator {

    final ManagedContainer container;

    public ContainerAccessor(ManagedContainer container) {
        this.container = container;
    }

    @Override
    public Object resolve(Class<?> type) {
        // Constructs an unregistered type and registers it in this container.
        return container.resolveImplicit(type);
    }

    @Override
    public Object resolveOptional(Class<?> type) {
        // Creates a fresh instance through a factory registration or a constructor, storing
        // nothing.
        return container.resolveInstance(type);
    }

    @Override
    public ManagedContainer getModule(String name) {
        return container.createChild(name);
    }

}
