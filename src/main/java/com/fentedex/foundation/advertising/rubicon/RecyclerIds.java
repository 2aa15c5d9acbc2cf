/*
 * Holds two fixed int constants, named for list drag scrolling and for text size.
 */
package com.fentedex.foundation.advertising.rubicon;

public final class RecyclerIds {
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007c;
  public static final int max_text_size = 0x7f080085;
}
