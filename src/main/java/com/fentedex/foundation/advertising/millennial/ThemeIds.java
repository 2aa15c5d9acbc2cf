/*
 * Holds one int constant, Theme_MMTransparent, for code to reference by name.
 */
package com.fentedex.foundation.advertising.millennial;

public final class ThemeIds {

    public static final int Theme_MMTransparent = 0x7f090137;
}
