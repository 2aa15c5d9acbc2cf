/*
 * Groups named int constants with no logic. Each is a compile-time constant, so javac copies the
 * value into every class that reads it, and a changed value takes effect there only after those
 * classes are recompiled.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

/**
 * The declaration order does not follow the numeric order, and no two names share a value.
 */
public final class AdmarvelAttributeIds {
    public static final int circleCrop = 0x7f0100f3;
    public static final int colorScheme = 0x7f01011a;
    public static final int imageAspectRatio = 0x7f0100f2;
    public static final int imageAspectRatioAdjust = 0x7f0100f1;
    public static final int layoutManager = 0x7f010108;
    public static final int reverseLayout = 0x7f01010a;
    public static final int spanCount = 0x7f010109;
    public static final int stackFromEnd = 0x7f01010b;
    public static final int adSize = 0x7f010028;
    public static final int adSizes = 0x7f010029;
    public static final int adUnitId = 0x7f01002a;
    public static final int buttonSize = 0x7f010119;
    public static final int scopeUris = 0x7f01011b;
}
