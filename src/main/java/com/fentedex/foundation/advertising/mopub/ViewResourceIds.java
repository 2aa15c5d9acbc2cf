/*
 * Lists two integer dimension resource ids as compile-time constants.
 */
package com.fentedex.foundation.advertising.mopub;

/**
 * Dimension resource ids.
 */
public final class ViewResourceIds {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
    public static final int max_text_size = 2131230853;
}
