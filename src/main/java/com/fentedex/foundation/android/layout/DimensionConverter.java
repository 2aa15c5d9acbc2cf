package com.fentedex.foundation.android.layout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.fentedex.foundation.layout.Size;

/**
 * Converts between dp and pixels using the display metrics passed in or read at construction.
 */
public class DimensionConverter {
    private final DisplayMetrics displayMetrics;                     // display metrics used for the density conversions.

    public DimensionConverter(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public DimensionConverter(DisplayMetrics metrics) {
        displayMetrics = metrics;
    }

    /**
     * Convert size values presented in Dp into their equivalent size in Pixels (px).
     * The currently measurements for width and height are presented in Dp, this method
     * converts them into an equivalent pixel size.
     *
     * @return Size
     * @see DisplayMetrics (API)
     */
    public Size toPixels(Size sizeDp) {
        return new Size(toPixels(sizeDp.width), toPixels(sizeDp.height));
    }

    /**
     * Convert size values presented in Pixels (px) into their equivalent size in Dp.
     * The currently measurements for width and height are presented in px, this method
     * converts them into an corresponding size presented in Dp.
     *
     * @return Size
     * @see DisplayMetrics
     */
    public Size toDp(Size sizePx) {
        return new Size(toDp(sizePx.width), toDp(sizePx.height));
    }

    /**
     * Convert DP value to equivalent pixels based on screen density.
     */
    public float toPixels(float dp) {
        // Scales by density: at density 2.0, 10dp gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * Convert pixel value to DP (Device independent measurement) value based on
     * screen density.
     */
    public float toDp(float px) {
        // This is the inverse of toPixels: at density 1.5, 30px gives 20dp.
        return px / displayMetrics.density;
    }
}
