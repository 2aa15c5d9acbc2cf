/*
 * Declares two integer dimension id constants.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

public final class RubiconDimenIds
{
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
  public static final int max_text_size = 2131230853;
}
