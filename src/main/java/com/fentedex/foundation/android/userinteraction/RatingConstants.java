/*
 * Declares a final class with no fields or methods.
 */
package com.fentedex.foundation.android.userinteraction;

public final class RatingConstants {
}
