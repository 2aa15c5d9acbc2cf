/*
 * Holds two dimension resource ids as compile-time int constants, matching AmazonDimens field for
 * field.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

/**
 * Dimension resource ids.
 */
public final class AdmobDimens {
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007c;

  public static final int max_text_size = 0x7f080085;
}
