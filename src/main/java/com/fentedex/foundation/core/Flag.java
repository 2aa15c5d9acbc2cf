/*
 * Declares an empty interface with no methods or constants.
 */
package com.fentedex.foundation.core;

public interface Flag {
}
