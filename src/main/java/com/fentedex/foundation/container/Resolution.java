package com.fentedex.foundation.container;

import com.fentedex.foundation.n.registration.Registrable;

/**
 * Represents the resolution of a concrete factory and container for the factory to resolve.
 */
class Resolution {

    /**
     * The container is the one the registration was found in; its accessor is used when resolving
     * through this registration.
     */
    public final Registrable factory;

    public final ManagedContainer container;

    public Resolution(Registrable factory, ManagedContainer container) {
        this.factory = factory;
        this.container = container;
    }

}
