package com.fentedex.foundation.n.registration;

import java.lang.reflect.Constructor;
import java.util.Comparator;

/**
 * Compares constructors by their parameter counts.
 */
final class ConstructorParameterCountComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        // Throws ClassCastException if given objects that are not constructors.
        return this.compareByParameterCount((Constructor) o1, (Constructor) o2);
    }

    /**
     * Compares two constructors according to their number of parameters.
     *
     * @param first First constructor.
     * @param second Second constructor.
     * @return Less than 0 if first is fewer. 0 is equal. Greater than zero if first is
     * greater.
     */
    public int compareByParameterCount(Constructor<?> first, Constructor<?> second)
    {
        // Ascending by parameter count, and ties return 0. Example: a two-parameter first against
        // a no-parameter second gives a positive result.
        return (Integer.valueOf(first.getParameterTypes().length)).compareTo(second.getParameterTypes().length);
    }
}
