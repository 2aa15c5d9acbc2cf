/*
 * Dimension resource ids; autoSizeTexts takes rating_default_text_size as its upper bound.
 */
package com.fentedex.foundation.android.userinteraction;

public final class DimenResources {
    public static final int max_text_size = 2131230853;
    public static final int rating_default_text_size = 2131230750;
}
