package com.fentedex.foundation.n.registration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.n.locator.ServiceLocator;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Provides utility methods for finding and invoking constructors.
 */
public final class ConstructorUtils {

    /**
     * Gets an instance of the specified type using the specified service locator.
     *
     * @param type           The type to create an instance of.
     * @param serviceLocator A service locator.
     * @return An instance.
     */
    public static Object createInstance(Class<?> type, ServiceLocator serviceLocator) {
        // The constructor lookup runs on every call here, whereas ConstructorServiceFactory looks
        // it up once and reuses it.
        Constructor<?> ctor = findConstructor(type);
        return invokeConstructor(ctor, ctor.getParameterTypes(), serviceLocator);
    }

    /**
     * Invokes the constructor for the specified parameters using the specified serviceLocator
     * to retrieve values for each parameter and create an instance of the type specified by constructor.
     *
     * @param constructor    A constructor to invoke.
     * @param paramTypes     The parameters for the constructor.
     * @param serviceLocator A service locator used to resolve parameters to pass to the construtor.
     * @return An instance of the object of the type specified by constructor or throws an exception.
     * @throws ResolutionException Thrown if there was an error resolving a parameter
     *                             or invoking the constructor.
     */
    public static Object invokeConstructor(
            Constructor<?> constructor,
            Class<?>[] paramTypes,
            ServiceLocator serviceLocator) {

        // Calculate the parameters.
        Object[] paramInstances = new Object[paramTypes.length];
        // Parameters resolve in declaration order. The first failure stops the loop, so later
        // parameters are never resolved.
        for (int i = 0; i < paramTypes.length; i++) {
            Class<?> type = paramTypes[i];
            try {
                // Only ResolutionException is wrapped below; a ClassCastException or other runtime
                // exception from the locator propagates unchanged.
                Object instanceValue = serviceLocator.getService(type);
                paramInstances[i] = instanceValue;
            } catch (ResolutionException e) {
                // Throw an exception to indicate the parameter type that could not be resolved.
                throw new ResolutionException(
                        StringUtils.concat("Failed while resolving parameter of type '",
                                type.getName(), "' for class '",
                                constructor.getDeclaringClass().getName(), "' : ",
                                StringUtils.throwableToString(e)),
                        e);
            }
        }

        // Resolve the type using the constructor with the calculated parameters.
        try {
            // With zero parameter types, this calls the no-argument constructor with an empty
            // array.
            return constructor.newInstance(paramInstances);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor becomes the cause, not the reflective
            // wrapper.
            throw new ResolutionException(
                    StringUtils.concat("Failed while constructing type '",
                            constructor.getDeclaringClass().getName(), "'"),
                    e.getTargetException());
        } catch (InstantiationException e) {
            // Raised for abstract classes, which pass the interface check in findConstructor.
            throw new ResolutionException(
                    StringUtils.concat("Failed while constructing type '",
                            constructor.getDeclaringClass().getName(), "'"),
                    e);
        } catch (IllegalAccessException e) {
            throw new ResolutionException(
                    StringUtils.concat("Failed while constructing type '",
                            constructor.getDeclaringClass().getName(), "'"),
                    e);
        }
    }

    /**
     * Finds the first constructor that has all parameters of non-primitive (and non-String)
     * types so that it may be invoked to create an instance of the specified type.
     *
     * @param type A type to create an instance of.
     * @return The suitable constructor with the fewest number of parameters.
     * @throws ResolutionException Throws if no suitable constructor could be found.
     */
    public static Constructor<?> findConstructor(Class<?> type) {
        // Abstract classes are not rejected here; they fail later in newInstance.
        if (type.isInterface()
                || type.isPrimitive()) {
            throw new ResolutionException(StringUtils.concat(
                    "Cannot instantiate type '", type.getName(), "' because it is not a concrete ",
                    "non-primitive type."));
        }

        // Sort the constructors from fewest parameters to most parameters.
        // This ensures that the first constructor encountered (fewest first) will
        // be used when creating the instance.
        Constructor<?>[] constructors = type.getConstructors();
        // Sorted ascending by parameter count. Example: (String), () and (Foo, Bar) sort to (),
        // (String), (Foo, Bar), and () is chosen. Arrays.sort keeps equal-count constructors in
        // their getConstructors order.
        Arrays.sort(constructors, new ConstructorParameterCountComparator());

        Constructor<?> target = null;
        for (Constructor<?> constructor : constructors) {
            if (ConstructorUtils.hasInjectableParameters(constructor)) {
                target = constructor;
                break;
            }
        }

        // Reached when there is no public constructor or every one takes a primitive or a String,
        // since getConstructors returns public constructors only.
        if (target == null) {
            throw new ResolutionException(StringUtils.concat("Unable to find a constructor for type '",
                    type.getName(), "' that has all parameters of non-primitive types. ",
                    "(Does it have a public constructor?)"));
        }
        return target;
    }

    /**
     * Returns true if there are injectable parameters for <code>constructor</code>.
     *
     * @param constructor A constructor information object.
     * @return True if all of the parameters of the constructor are injectable.
     */
    private static boolean hasInjectableParameters(Constructor<?> constructor) {
        boolean canInject = true;
        for (Class<?> paramType : constructor.getParameterTypes()) {
            if (!ConstructorUtils.isInjectableType(paramType)) {
                canInject = false;
                break;
            }
        }
        return (canInject);
    }

    /**
     * Returns true if <code>type</code> is injectable.
     *
     * @param type A type to evaluate for injection.
     * @return A boolean indicating if the type is injectable.
     */
    private static boolean isInjectableType(Class<?> type) {
        // Boxed types, arrays and interfaces count as injectable; only primitives and String are
        // excluded. Example: (Integer) qualifies, while (int) and (String) do not.
        return (!type.isPrimitive()
                && !String.class.equals(type));
    }
}
