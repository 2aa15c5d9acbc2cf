/*
 * Mirrors six attribute resource IDs from the generated R class as same-named constants, so code
 * in this package can use them without referring to R.
 */
package com.fentedex.foundation.advertising.settings;

import com.rennovio.mirror.R;

public final class AdViewAttributes {
    public static final int buttonSize = R.attr.buttonSize;
    public static final int circleCrop = R.attr.circleCrop;
    public static final int colorScheme = R.attr.colorScheme;
    public static final int imageAspectRatio = R.attr.imageAspectRatio;
    public static final int imageAspectRatioAdjust = R.attr.imageAspectRatioAdjust;
    public static final int scopeUris = R.attr.scopeUris;
}
