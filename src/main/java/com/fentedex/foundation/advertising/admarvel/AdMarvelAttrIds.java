/*
 * Holds named int constants; each is a compile-time constant, so code that reads one has the value
 * inlined and must be recompiled if it changes.
 */
package com.fentedex.foundation.advertising.admarvel;

public final class AdMarvelAttrIds {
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
