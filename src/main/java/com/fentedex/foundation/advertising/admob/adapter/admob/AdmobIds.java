/*
 * Holds view id resource ids as int constants, with the same names and values as AmazonIds.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

/**
 * View id resource ids.
 */
public final class AdmobIds {
  /**
   * The fields are sorted by name, not by value, so the numbers do not rise steadily down the
   * list.
   */
  public static final int adjust_height = 0x7f0c002f;

  public static final int adjust_width = 0x7f0c0030;

  public static final int auto = 0x7f0c0039;

  public static final int dark = 0x7f0c003a;

  public static final int icon_only = 0x7f0c0036;

  public static final int item_touch_helper_previous_elevation = 0x7f0c0009;

  public static final int light = 0x7f0c003b;

  public static final int none = 0x7f0c001a;

  public static final int standard = 0x7f0c0037;

  public static final int wide = 0x7f0c0038;
}
