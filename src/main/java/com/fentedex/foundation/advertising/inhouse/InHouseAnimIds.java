/*
 * Holds one compile-time int constant, inlined into every class that reads it.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class InHouseAnimIds {
    public static final int cross_promotion_fade_in = 2130968588;
}
