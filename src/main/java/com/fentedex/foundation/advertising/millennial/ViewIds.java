/*
 * Groups int view-ID constants by name: the mmadsdk video controls, the adjust and auto entries,
 * icon_only, wide and standard, light and dark, and none.
 */
package com.fentedex.foundation.advertising.millennial;

// ID resource constants of the Millennial SDK resources.
public final class ViewIds
{
    /**
     * Entries are grouped by name, not sorted by value.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0c0009;

    public static final int mmadsdk_inline_video_mute_unmute_button = 0x7f0c000a;
    public static final int mmadsdk_inline_video_play_pause_button = 0x7f0c000b;
    public static final int mmadsdk_light_box_video_view = 0x7f0c000c;
    public static final int mmadsdk_vast_video_control_buttons = 0x7f0c000d;

    public static final int adjust_height = 0x7f0c002f;
    public static final int adjust_width = 0x7f0c0030;
    public static final int auto = 0x7f0c0039;

    public static final int icon_only = 0x7f0c0036;
    public static final int wide = 0x7f0c0038;
    public static final int standard = 0x7f0c0037;

    public static final int light = 0x7f0c003b;
    public static final int dark = 0x7f0c003a;

    public static final int none = 0x7f0c001a;
}
