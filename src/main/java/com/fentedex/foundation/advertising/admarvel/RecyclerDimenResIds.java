/*
 * Holds two named int compile-time constants, inlined where used.
 */
package com.fentedex.foundation.advertising.admarvel;

public final class RecyclerDimenResIds {
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
	public static final int max_text_size = 2131230853;
}
