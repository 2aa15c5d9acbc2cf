/*
 * Integer constants declared as compile-time constants, so users embed the values and need
 * recompiling when one changes.
 */
package com.fentedex.foundation.advertising.amazon;

/**
 * Dimension resource ids.
 */
public final class ItemTouchDimens {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
    public static final int max_text_size = 2131230853;
}
