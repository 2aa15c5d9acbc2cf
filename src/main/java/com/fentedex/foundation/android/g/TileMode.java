/*
 * Picks whether a tile tap runs an action or flips tile state.
 */
package com.fentedex.foundation.android.g;

public enum TileMode {
    BUTTON,
    TOGGLE
}
