/*
 * Holds one int dimension identifier, inlined as a compile-time constant.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class DimenIds {
    public static final int max_text_size = 2131230853;
}
