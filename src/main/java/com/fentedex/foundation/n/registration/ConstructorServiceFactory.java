package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.n.locator.ServiceLocator;
import java.lang.reflect.Constructor;

/**
 * Supplies instances using the public constructor with the fewest parameters
 * whose parameters can all be injected.
 * @param <T> The type of instances to create.
 */
public class ConstructorServiceFactory<T> implements ServiceFactory
{
    private final Class<T> type;
    private final Class<?>[] parameterTypes;
    private final Constructor<?> constructor;

    /**
     * Constructs an instance.
     * @param type The type of instances to create when Create is called.
     */
    public ConstructorServiceFactory(Class<T> type)
    {
        this.type = type;
        // The lookup happens once here, so a type without a usable constructor fails when the
        // factory is built, not when create is called.
        this.constructor = ConstructorUtils.findConstructor(this.type);
        this.parameterTypes = this.constructor.getParameterTypes();
    }

    /* (non-Javadoc)
     * @see com.fentedex.foundation.n.registration.ServiceFactory#create(com.fentedex.foundation.n.locator.ServiceLocator)
     */
    public T create(ServiceLocator serviceLocator)
    {
        // The constructor is reused, but its parameters are resolved from the locator afresh on
        // each call.
        return this.type.cast(ConstructorUtils.invokeConstructor(
                this.constructor, 
                this.parameterTypes, 
                serviceLocator));
    }
}
