/*
 * Six int attribute identifiers as compile-time constants, not in name order, for example
 * buttonSize 2130772249 against circleCrop 2130772211.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class AttrIds {
    public static final int buttonSize = 2130772249;
    public static final int circleCrop = 2130772211;
    public static final int colorScheme = 2130772250;
    public static final int imageAspectRatio = 2130772210;
    public static final int imageAspectRatioAdjust = 2130772209;
    public static final int scopeUris = 2130772251;
}
