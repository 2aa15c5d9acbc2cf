/*
 * Holds attribute resource ids as compile-time int constants; Java inlines such values into each
 * reading class, so edits need those classes recompiled.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

/**
 * Attribute resource ids.
 */
public final class AmazonAttrs {
  /**
   * Every field here has the same name and value as its counterpart in AdmobAttrs.
   */
  public static final int adSize = 0x7f010028;

  public static final int adSizes = 0x7f010029;

  public static final int adUnitId = 0x7f01002a;

  public static final int buttonSize = 0x7f010119;

  public static final int circleCrop = 0x7f0100f3;

  public static final int colorScheme = 0x7f01011a;

  public static final int imageAspectRatio = 0x7f0100f2;

  public static final int imageAspectRatioAdjust = 0x7f0100f1;

  public static final int layoutManager = 0x7f010108;

  public static final int reverseLayout = 0x7f01010a;

  public static final int scopeUris = 0x7f01011b;

  public static final int spanCount = 0x7f010109;

  public static final int stackFromEnd = 0x7f01010b;
}
