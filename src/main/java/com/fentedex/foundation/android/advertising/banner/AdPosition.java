package com.fentedex.foundation.android.advertising.banner;

/**
 * Position of ad on screen.
 *
 */
public enum AdPosition {

    /** At the top of the screen. */
    TOP,
    /** At the bottom of the screen. */
    BOTTOM
}
