/*
 * Holds two named int constants, both matching the millennial package's DimenIds.
 */
package com.fentedex.foundation.advertising.admob.adapter.mopub;

public final class DimenIds {

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;

    public static final int max_text_size = 2131230853;

}
