/*
 * Declares a final class with no members and no behaviour.
 */
package com.fentedex.foundation.advertising.admarvel;

public final class EmptyMarker {
}
