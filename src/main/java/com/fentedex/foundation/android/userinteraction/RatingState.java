/*
 * Prompt steps; the first press leaves Initial for Positive or Negative.
 */
package com.fentedex.foundation.android.userinteraction;

enum RatingState {
    Initial,
    Positive,
    Negative
}
