package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.n.locator.ServiceLocator;
import java.util.LinkedList;
import java.util.List;

/**
 * Creates instances that implement {@link Disposable} and tracks them so they
 * can be disposed by the container.
 */
public class TrackingObjectFactory extends MultitonObjectFactory {
    private final List<Disposable> disposables;
    private final Object lock;

    /**
     * Instance constructor for multiton object creation.
     *
     * @param serviceType The type for instances of this factory to be resolved as.
     * @param concreteType The type of instances to create.
     * @param creator  A {@link ServiceFactory} to create instances.
     */
    public TrackingObjectFactory(Class serviceType, Class concreteType, ServiceFactory creator) {
        super(serviceType, concreteType, creator);

        // This checks the concrete type, not the service type, so a factory for a non-Disposable
        // implementation cannot be built.
        if (!Disposable.class.isAssignableFrom(this.getConcreteType())) {
            throw new RegistrationLockedException(
                    StringUtils.concat("Invalid type for Tracking. Type '", this.getConcreteType().getName(), "' must be ",
                            "IDisposable."));
        }
        this.disposables = new LinkedList<Disposable>();
        this.lock = new Object();
    }

    /**
     * Creates an instance and tracks it for disposal.
     */
    public Object create(ServiceLocator serviceLocator) {
        Object obj = super.create(serviceLocator);

        // Add the disposable to the list of disposables.
        synchronized (this.lock) {
            // Each created instance is held until dispose, so the list grows with every resolve.
            // The cast throws if creator returns an object that is not Disposable.
            this.disposables.add((Disposable) obj);
        }
        return obj;
    }

    /**
     * Disposes of all tracked instances.
     */
    public void dispose() {
        // Instances are disposed in creation order, under the same lock that create uses.
        synchronized (this.lock) {
            for (Disposable disposable : this.disposables) {
                disposable.dispose();
            }
            // Discard references to the disposed instances.
            this.disposables.clear();
        }

        // Perform base class disposal outside the locked section.
        super.dispose();
    }
}
