/*
 * Holds one compile-time int constant, inlined into every class that reads it.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class InHouseLayoutIds {
    public static final int cross_promotion_banner_layout = 2130903077;
}
