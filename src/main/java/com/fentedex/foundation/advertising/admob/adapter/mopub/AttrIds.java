/*
 * Holds named int constants which Java inlines into each reader at compile time. Every field has
 * the same name and value as its counterpart in the millennial package's AttrIds, and the fields
 * are listed alphabetically rather than by value.
 */
package com.fentedex.foundation.advertising.admob.adapter.mopub;

public final class AttrIds {

    public static final int adSize = 2130772008;

    public static final int adSizes = 2130772009;

    public static final int adUnitId = 2130772010;

    public static final int buttonSize = 2130772249;

    public static final int circleCrop = 2130772211;

    public static final int colorScheme = 2130772250;

    public static final int imageAspectRatio = 2130772210;

    public static final int imageAspectRatioAdjust = 2130772209;

    public static final int layoutManager = 2130772232;

    public static final int reverseLayout = 2130772234;

    public static final int scopeUris = 2130772251;

    public static final int spanCount = 2130772233;

    public static final int stackFromEnd = 2130772235;

}
