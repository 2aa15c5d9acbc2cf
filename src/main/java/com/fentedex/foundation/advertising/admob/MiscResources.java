/*
 * Holds two integer constants, inlined into reading code at compile time.
 */
package com.fentedex.foundation.advertising.admob;

public final class MiscResources {
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
	public static final int max_text_size = 2131230853;
}
