package com.fentedex.foundation.container;

import resources.ResourceRegistry;

import com.fentedex.foundation.common.ComponentBase;
import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.registration.ServiceFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * Manages the lifetime of a container.
 */
public class LifetimeManager extends ComponentBase implements Container2 {

    /**
     * The global logger.
     */
    private static final Logger log = LoggerFactory.getLogger("LifetimeManager");
    public ResourceRegistry resources;
    private final List<Disposable> disposables;

    /**
     * Constructs an instance of LifetimeManager.
     *
     * @param disposable An external resource for which cleanup services will be provided.
     */
    public LifetimeManager(Disposable disposable) {
        // The external resource is the first disposable, so it is disposed after the resource
        // registry is released.
        resources = new ResourceRegistry();
        disposables = new LinkedList<>();
        disposables.add(disposable);
    }

    /**
     * Creates a {@link ContainerFactory}.
     *
     * @return A factory that creates a {@link LifetimeManager}.
     */
    static ServiceFactory createFactory() {
        return new ContainerFactory();
    }

    @Override
    protected void onDispose() {
        // The registry is released first, then the disposables in insertion order. The list is
        // then cleared so a later pass finds nothing to dispose.
        resources.release(this);

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }

        disposables.clear();

        // Base cleanup runs last, after everything this manager owns has been released.
        super.onDispose();
    }

}
