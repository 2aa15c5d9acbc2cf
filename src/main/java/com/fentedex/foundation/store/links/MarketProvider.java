/*
 * Supplies one text value, the name, through its single method getName.
 */
package com.fentedex.foundation.store.links;

public interface MarketProvider {
    String getName();
}
