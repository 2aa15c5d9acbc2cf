/*
 * Groups fixed int constants named after dimension entries into one final holder class with no
 * methods. Because the values are static final primitives, they are inlined wherever they are
 * used, so changing one requires rebuilding its users.
 */
package com.fentedex.foundation.advertising.millennial;

public final class DimensionIds {

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007c;
    public static final int max_text_size = 0x7f080085;
    /**
     * The values are not contiguous and do not follow name order. For example,
     * mmadsdk_ad_button_height is lower than max_text_size even though it comes later. Nothing may
     * assume a range or an ordering between these constants.
     */
    public static final int mmadsdk_ad_button_height = 0x7f08000d;
    public static final int mmadsdk_ad_button_padding_left = 0x7f08000e;
    public static final int mmadsdk_ad_button_width = 0x7f08000f;
    public static final int mmadsdk_control_button_height = 0x7f080010;
    public static final int mmadsdk_control_button_max_width_height = 0x7f080086;
    public static final int mmadsdk_control_button_min_width_height = 0x7f080087;
    public static final int mmadsdk_control_button_width = 0x7f080011;
    public static final int mmadsdk_lightbox_bottom_margin = 0x7f080012;
    public static final int mmadsdk_lightbox_fullscreen_companion_top_margin = 0x7f080013;
    public static final int mmadsdk_lightbox_height = 0x7f080014;
    public static final int mmadsdk_lightbox_minimize_button_height = 0x7f080015;
    public static final int mmadsdk_lightbox_minimize_button_right_margin = 0x7f080016;
    public static final int mmadsdk_lightbox_minimize_button_top_margin = 0x7f080017;
    public static final int mmadsdk_lightbox_minimize_button_width = 0x7f080018;
    public static final int mmadsdk_lightbox_replay_button_height = 0x7f080019;
    public static final int mmadsdk_lightbox_replay_button_width = 0x7f08001a;
    public static final int mmadsdk_lightbox_right_margin = 0x7f08001b;
    public static final int mmadsdk_lightbox_top_margin = 0x7f08001c;
    public static final int mmadsdk_lightbox_width = 0x7f08001d;
    public static final int mmadsdk_mraid_resize_close_area_size = 0x7f080088;
}
