package com.fentedex.foundation.container;

import com.fentedex.foundation.common.ComponentBase;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.common.lifecycle.Disposable;
import com.fentedex.foundation.common.logging.LogScope;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.n.locator.ServiceLocator;
import com.fentedex.foundation.n.registration.ConstructorUtils;
import com.fentedex.foundation.n.registration.InstanceRegistration;
import com.fentedex.foundation.n.registration.Registrable;
import com.fentedex.foundation.n.registration.Registration;
import com.fentedex.foundation.n.registration.RegistrationBuilder;
import com.fentedex.foundation.n.registration.RegistrationLockedException;
import com.fentedex.foundation.n.registration.RegistrationStore;
import com.fentedex.foundation.n.registration.ResolutionException;
import com.fentedex.foundation.n.registration.ServiceFactory;

import java.lang.reflect.Type;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Represents a dependency injection container.  When creating a ManagedContainer, a lifetime manager is also created.
 * The lifetime manager is considered an initialization resource for the container, and disposing the container will
 * also cause the lifetime manager to be disposed.
 */
public class ManagedContainer extends ComponentBase implements RegistrationStore {

    /**
     * The global logger.
     */
    private static final Logger log = LoggerFactory.getLogger("ManagedContainer");
    /**
     * This is non-null between resolve and add, while a registration waits for its factory.
     */
    private Type registeringType;
    /**
     * Set by the first registration lookup during implicit resolution. After that, resolve and add
     * throw UnsupportedOperationException.
     */
    private boolean locked;
    /**
     * Both sets are used only in the root container and are created on the first validation.
     */
    private HashSet<Type> exclusiveTypes;
    private HashSet<Type> sharedTypes;
    private final ManagedContainer parent;
    /**
     * Every container in a tree shares one root, so exclusive rules hold across all children.
     */
    private final ManagedContainer root;
    private final String name;
    private final ServiceLocator accessor;
    /**
     * Holds one registration per service type in this container; a new one replaces and disposes
     * the old.
     */
    private final Dictionary<Type, Registrable> registrations;
    /**
     * Guards registrations.
     */
    private final Object lock;

    /**
     * Constructs an instance of ManagedContainer.
     *
     * @param containerName The name of the container, specified for diagnostic purposes.
     */
    public ManagedContainer(String containerName) {

        this(null, containerName);
    }
    private ManagedContainer(ManagedContainer parent, String containerName) {
        this.parent = parent;
        // A child takes its parent's root, so the root is the same throughout the tree.
        this.root = this.parent == null
                ? this
                : this.parent.getRoot();

        this.name = containerName;
        this.accessor = new ContainerAccessor(this);

        // Create our empty table...
        this.registrations = new Hashtable<Type, Registrable>();
        // The registrations table and the lock must exist before the registrations below, because
        // storing uses both.
        this.lock = new Object();

        // Register our services...
        this.resolve(Container2.class).toFactory(LifetimeManager.createFactory());
        this.resolve(ServiceLocator.class).toInstance(this.getAccessor()).suppressRegistration();
        this.resolve(Disposable.class).toInstance(this).suppressRegistration();

        log.log("Created Container '%s'", this.name);
    }

    /**
     * Starts the registration for a specific type.  The type must have a factory associated with it before the
     * next registration step may begin.
     *
     * @param serviceType The type of service for which the factory creates instances.
     * @return A builder used to complete the registration.
     */
    public RegistrationBuilder resolve(Class serviceType) {
        return this.beginRegistration(serviceType, false);
    }

    /**
     * Applies a registration to the current container.
     *
     * @param registration The registration.
     * @param exclusive    Apply the registration exclusively to this container and disallow all other registrations.
     */
    @Override
    public void add(Registrable registration, boolean exclusive) {
        this.ensureNotLocked();

        // Classes are compared by identity. Calling add without a preceding resolve throws, since
        // registeringType is then null.
        if (this.registeringType != registration.getServiceType()) {
            String msg = StringUtils.concat("Registration being completed for type '", registration.getServiceType().getName(), "' does not match expected type '", this.registeringType, "'.");
            throw new RegistrationLockedException(msg);
        }

        // The pending type is cleared before storing, so a rejected registration does not leave
        // the container waiting for a factory.
        this.registeringType = null;
        this.storeRegistration(registration, exclusive);
        log.log("Registered in %s container: %s", this.name, registration);
    }

    @Override
    public boolean isLocked() {
        return this.locked;
    }

    private RegistrationBuilder beginRegistration(Class serviceType, boolean exclusive) {
        this.ensureNotLocked();
        this.ensureNoPendingRegistration();

        this.registeringType = serviceType;
        // Public resolve always passes false here.
        return new RegistrationBuilder(serviceType, this, exclusive);
    }

    /**
     * Ensures that no previous registration is still waiting for its factory.
     */
    private void ensureNoPendingRegistration() {
        if (this.registeringType != null) {
            String msg = StringUtils.concat("Previous registration for type '", this.registeringType, "' was not completed (no factory specified).");
            throw new RegistrationLockedException(msg);
        }
    }

    /**
     * Ensures that the container has not been locked.  If it has, throw an exception.
     */
    private void ensureNotLocked() {
        if (this.locked) {
            throw new UnsupportedOperationException("Registration actions cannot be done after locking the container.");
        }
    }

    @Override
    protected void onDispose() {
        log.log("Disposing Container '%s'", this.name);

        // The lifetime manager is disposed before the registrations are released.
        Container2 lifetimeManager = this.accessor.getService(Container2.class);
        lifetimeManager.dispose();

        synchronized (this.lock) {
            Enumeration<Registrable> enumeration = this.registrations.elements();
            while (enumeration.hasMoreElements()) {
                Registrable registration = enumeration.nextElement();
                this.disposeObject(registration);
                this.registrations.remove(registration.getServiceType());
            }
        }

        super.onDispose();
    }

    ManagedContainer createChild(String containerName) {
        // A child cannot be created while a registration awaits its factory.
        this.ensureNoPendingRegistration();

        ManagedContainer container = new ManagedContainer(this, containerName);
        return container;
    }

    /**
     * Creates a new instance of the specified service, attempting dependency resolution on all unresolved services
     * in the requested service's graph.
     *
     * @param type The type of object to create.
     * @return A new concrete instance of the specified service.
     */
    final Object resolveInstance(Class<?> type) {
        // Always creates a new instance. Nothing is stored and the container is not locked.
        LogScope scope = new LogScope(this.name + " container");

        try {
            this.ensureNoPendingRegistration();
            log.log("Creating instance of type %s", type.getName());

            Resolution resolution = this.findRegistration(type);
            // Only factory registrations are used. An instance registration is bypassed and the
            // type is constructed directly.
            if ((resolution != null) && (resolution.factory instanceof ServiceFactory)) {
                // If we're a factory, use that...
                ServiceFactory factory = (ServiceFactory) resolution.factory;
                return factory.create(this.accessor);
            }

            return ConstructorUtils.createInstance(type, this.accessor);
        }
        catch (RegistrationLockedException ex) {
            // Registration conflicts during resolution surface as ResolutionException.
            throw new ResolutionException("Failed to register class while resolving.", ex);
        }
        finally {
            // The log scope is closed on every exit, including exceptions.
            scope.dispose();
        }
    }

    /**
     * Resolves the specified service through its registration.  An unregistered type is created and registered
     * in the current container.
     *
     * @param type The type of service to resolve.
     * @return The resolved instance of the specified service.
     */
    final Object resolveImplicit(Class<?> type) {
        LogScope scope = new LogScope(this.name + " container");

        try {
            this.ensureNoPendingRegistration();

            // Look for an existing registration...
            Resolution resolution = this.lookupRegistration(type);

            if (resolution == null) {
                log.log("Creating unregistered type %s", type.getName());

                // Create the instance within the context of the requesting container...
                Object instance = ConstructorUtils.createInstance(type, this.getAccessor());

                // Create and store a simple instance registration in the current container...
                resolution = new Resolution(this.createRegistration(type, instance), this);
                // Stored as non-exclusive, and this skips ensureNotLocked, so it works after
                // locking. A later exclusive registration of the type anywhere in the tree is then
                // rejected.
                this.storeRegistration(resolution.factory, false);
            }

            // Now, we are guaranteed a registration...
            // Use the accessor from the container that has this registration...
            return resolution.factory.resolve(resolution.container.accessor);
        }
        catch (RegistrationLockedException ex) {
            throw new ResolutionException("Failed to register class while resolving.", ex);
        }
        finally {
            scope.dispose();
        }
    }

    /**
     * Gets an immutable accessor into the container for resolving services.
     *
     * @return An accessor for use with this container.
     */
    public ServiceLocator getAccessor() {

        return this.accessor;
    }

    /**
     * Looks for a registration in the current container or in a parent container.  If the registration
     * is not singleton and is found in a parent container, the registration is cloned in the current container
     * to ensure that derivative services remain in the container that called for them.
     *
     * @param type The type to find in one of the parent containers.
     * @return The registration, if found.
     */
    private Resolution lookupRegistration(Class<?> type) {
        // Lock the containers on resolve
        this.locked = true;

        Resolution resolution = this.findRegistration(type);

        if (resolution != null) {
            // Singleton registrations stay with their owning container, so all children share one
            // instance.
            if (!resolution.factory.isSingleton() && (resolution.container != this)) {
                // Now we need to put this clone in our container and link it the the implied or explicit parent.
                // This will allow us to have multiple containers into which we can register with the same parent.
                Registration registrationClone = resolution.factory.withLock(this);
                this.storeRegistration(registrationClone, false);
                resolution = new Resolution(registrationClone, this);
            }
        }

        return resolution;
    }

    /**
     * Looks for a registration in the current container or in a parent container.
     *
     * @param type The type to find in one of the parent containers.
     * @return The registration, if found.
     */
    private Resolution findRegistration(Class<?> type) {
        // The lock is released before asking the parent, so no two container locks are ever held
        // at once.
        synchronized (this.lock) {
            Registrable registration = this.registrations.get(type);
            if (registration != null) {
                return new Resolution(registration, this);
            }
        }

        // Grab it from a parent, if we can...
        return (this.parent != null)
                ? this.parent.findRegistration(type)
                : null;
    }

    /**
     * Stores the given registration in the current container, disposing any registration it replaces.
     *
     * @param registration The registration to store.
     */
    private void storeRegistration(Registrable registration, boolean exclusive) {
        // Rules are checked at the root for every container. For example, a type registered in
        // a child blocks a later exclusive registration in the root.
        synchronized (this.getRoot().lock) {
            this.getRoot().validateExclusiveRegistration(registration, exclusive);
        }
        synchronized (this.lock) {
            // On the first registration of a type, get returns null and disposeObject receives
            // null.
            this.disposeObject(this.registrations.get(registration.getServiceType()));
            this.registrations.put(registration.getServiceType(), registration);
        }
    }

    /**
     * Checks to see if the exclusive registration rules have been met.
     */
    private void validateExclusiveRegistration(Registrable registration, boolean exclusive) {
        // Only the root holds the type sets.
        if (this.parent != null) {
            throw new RegistrationLockedException("Unexpected call to validateExlusiveRegistration in non-root container.");
        }

        if (this.exclusiveTypes == null) {
            this.exclusiveTypes = new HashSet<Type>();
            this.sharedTypes = new HashSet<Type>();
        }

        Class type = registration.getServiceType();

        // If the type is marked exclusive or will be marked exclusive, reject the registration...
        if (this.exclusiveTypes.contains(type)) {
            String msg = StringUtils.concat("Type '", type.getName(), "' has been registered exclusively.  No other registrations are allowed.");
            throw new RegistrationLockedException(msg);
        }
        else if (exclusive) {
            if (this.sharedTypes.contains(type)) {
                String msg = StringUtils.concat("Type '", type.getName(), "' has been registered previously.  An exclusive registration is not allowed.  It may have been done with an explicit registration or implicitly by resolving the type without a registration.");
                throw new RegistrationLockedException(msg);
            }

            this.exclusiveTypes.add(type);
        }

        // Make note of all types registered for fast checking.
        this.sharedTypes.add(type);
    }

    /**
     * Gets the root container so that exclusive registration rules are not violated.
     */
    private ManagedContainer getRoot() {
        return this.root;
    }

    private <TService> Registrable createRegistration(Class<TService> serviceType, Object instance) {
        // cast throws ClassCastException if the instance is not of the service type.
        return new InstanceRegistration(serviceType, this, serviceType.cast(instance));
    }

}
