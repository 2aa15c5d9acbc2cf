/*
 * Animation resource ids for the rating screen's slide-up entry and slide-down exit.
 */
package com.fentedex.foundation.android.userinteraction;

public final class AnimResources {
    public static final int rating_anim_hide_slide_down = 2130968597;
    public static final int rating_anim_show_slide_up = 2130968598;
}
