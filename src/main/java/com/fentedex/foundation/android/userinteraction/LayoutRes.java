/*
 * Declares two int constants with layout-style names, so callers refer to them by name.
 */
package com.fentedex.foundation.android.userinteraction;

public final class LayoutRes
{
   public static final int privacy_policy_dialog = 2130903106;
   public static final int activity_rating = 2130903075;
}
