/*
 * Holds named int constants that Java inlines into each reader at compile time. Seventeen mmadsdk_
 * fields, from mmadsdk_ad_button_height through mmadsdk_lightbox_width, take the consecutive
 * values 2131230733 to 2131230749 in listed order once the max and min control-button sizes are
 * skipped.
 */
package com.fentedex.foundation.advertising.admob.adapter.millennial;

public final class DimenIds {

    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;

    /**
     * max_text_size opens a second run, 2131230853 to 2131230856, which continues with the max and
     * min control-button sizes and ends at mmadsdk_mraid_resize_close_area_size.
     */
    public static final int max_text_size = 2131230853;

    public static final int mmadsdk_ad_button_height = 2131230733;

    public static final int mmadsdk_ad_button_padding_left = 2131230734;

    public static final int mmadsdk_ad_button_width = 2131230735;

    public static final int mmadsdk_control_button_height = 2131230736;

    /**
     * Sits in the later run at 2131230854, not beside mmadsdk_control_button_height at 2131230736.
     */
    public static final int mmadsdk_control_button_max_width_height = 2131230854;

    public static final int mmadsdk_control_button_min_width_height = 2131230855;

    public static final int mmadsdk_control_button_width = 2131230737;

    public static final int mmadsdk_lightbox_bottom_margin = 2131230738;

    public static final int mmadsdk_lightbox_fullscreen_companion_top_margin = 2131230739;

    public static final int mmadsdk_lightbox_height = 2131230740;

    public static final int mmadsdk_lightbox_minimize_button_height = 2131230741;

    public static final int mmadsdk_lightbox_minimize_button_right_margin = 2131230742;

    public static final int mmadsdk_lightbox_minimize_button_top_margin = 2131230743;

    public static final int mmadsdk_lightbox_minimize_button_width = 2131230744;

    public static final int mmadsdk_lightbox_replay_button_height = 2131230745;

    public static final int mmadsdk_lightbox_replay_button_width = 2131230746;

    public static final int mmadsdk_lightbox_right_margin = 2131230747;

    public static final int mmadsdk_lightbox_top_margin = 2131230748;

    public static final int mmadsdk_lightbox_width = 2131230749;

    public static final int mmadsdk_mraid_resize_close_area_size = 2131230856;

}
