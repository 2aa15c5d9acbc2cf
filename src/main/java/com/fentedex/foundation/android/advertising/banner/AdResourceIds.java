/*
 * Fixed integer resource identifiers kept as compile-time constants.
 */
package com.fentedex.foundation.android.advertising.banner;

public final class AdResourceIds{
    public static final int adview_height_padding = 2131230822;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
    public static final int max_text_size = 2131230853;
}
