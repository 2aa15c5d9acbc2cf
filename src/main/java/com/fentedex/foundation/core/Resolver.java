/*
 * Declares one string lookup from host, flags and id.
 */
package com.fentedex.foundation.core;

public interface Resolver {

    String resolve(String host, int flags, long resolverId) throws FoundationException;

}
