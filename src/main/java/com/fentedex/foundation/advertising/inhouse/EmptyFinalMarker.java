/*
 * Declares an empty final class that cannot be subclassed.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class EmptyFinalMarker {
}
