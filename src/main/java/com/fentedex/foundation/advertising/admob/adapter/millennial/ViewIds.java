/*
 * Holds named int constants, inlined into each reader at compile time.
 */
package com.fentedex.foundation.advertising.admob.adapter.millennial;

public final class ViewIds {

    public static final int adjust_height = 2131492911;

    public static final int adjust_width = 2131492912;

    public static final int auto = 2131492921;

    public static final int dark = 2131492922;

    /**
     * icon_only, standard, wide, auto, dark and light take the consecutive values 2131492918 to
     * 2131492923 in that order, not in listed order.
     */
    public static final int icon_only = 2131492918;

    public static final int item_touch_helper_previous_elevation = 2131492873;

    public static final int light = 2131492923;

    /**
     * The four mmadsdk_ fields run from 2131492874 to 2131492877, directly after
     * item_touch_helper_previous_elevation at 2131492873.
     */
    public static final int mmadsdk_inline_video_mute_unmute_button = 2131492874;

    public static final int mmadsdk_inline_video_play_pause_button = 2131492875;

    public static final int mmadsdk_light_box_video_view = 2131492876;

    public static final int mmadsdk_vast_video_control_buttons = 2131492877;

    public static final int none = 2131492890;

    public static final int standard = 2131492919;

    public static final int wide = 2131492920;

}
