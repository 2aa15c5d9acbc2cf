/*
 * Holds two named int constants with no logic.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class DimenIds {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007c;
    public static final int max_text_size = 0x7f080085;
}
