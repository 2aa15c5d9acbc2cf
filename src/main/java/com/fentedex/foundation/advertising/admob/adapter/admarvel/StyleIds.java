/*
 * Holds a single named int constant.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class StyleIds {
    public static final int Theme_IAPTheme = 0x7f090136;
}
