/*
 * Exposes a single int constant, assigned in a static initializer rather than at its declaration.
 */
package com.fentedex.foundation.android.util;

public final class ResourceIds {
    public static final int max_text_size;

    static {
        max_text_size = 2131230853;
    }
}
