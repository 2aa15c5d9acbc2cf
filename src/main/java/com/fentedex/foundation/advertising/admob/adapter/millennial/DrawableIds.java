/*
 * Holds named int constants that Java inlines into each reader at compile time. Values rise
 * through the file in listed order and fall into four gapless runs: the common_ fields, the two
 * googleg_ fields, the mmadsdk_ fields and the two performance_toast_ fields.
 */
package com.fentedex.foundation.advertising.admob.adapter.millennial;

public final class DrawableIds {

    /**
     * The nineteen common_ fields run from 2130837619 here to 2130837637 at
     * common_google_signin_btn_text_light_normal_background with no gaps.
     */
    public static final int common_full_open_on_phone = 2130837619;

    public static final int common_google_signin_btn_icon_dark = 2130837620;

    public static final int common_google_signin_btn_icon_dark_focused = 2130837621;

    public static final int common_google_signin_btn_icon_dark_normal = 2130837622;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2130837623;

    public static final int common_google_signin_btn_icon_disabled = 2130837624;

    public static final int common_google_signin_btn_icon_light = 2130837625;

    public static final int common_google_signin_btn_icon_light_focused = 2130837626;

    public static final int common_google_signin_btn_icon_light_normal = 2130837627;

    public static final int common_google_signin_btn_icon_light_normal_background = 2130837628;

    /**
     * Shares its name with a field in ColorIds but not its value, 2130837629 here against
     * 2131361912 there, so callers must pick the class deliberately.
     */
    public static final int common_google_signin_btn_text_dark = 2130837629;

    public static final int common_google_signin_btn_text_dark_focused = 2130837630;

    public static final int common_google_signin_btn_text_dark_normal = 2130837631;

    public static final int common_google_signin_btn_text_dark_normal_background = 2130837632;

    public static final int common_google_signin_btn_text_disabled = 2130837633;

    public static final int common_google_signin_btn_text_light = 2130837634;

    public static final int common_google_signin_btn_text_light_focused = 2130837635;

    public static final int common_google_signin_btn_text_light_normal = 2130837636;

    public static final int common_google_signin_btn_text_light_normal_background = 2130837637;

    /**
     * The googleg_ pair, 2130837675 and 2130837676, starts 38 above the last common_ value.
     */
    public static final int googleg_disabled_color_18 = 2130837675;

    public static final int googleg_standard_color_18 = 2130837676;

    /**
     * The seventeen mmadsdk_ fields run without gaps from 2130837708 to 2130837724 at
     * mmadsdk_vast_skip; none of them appear in the mopub package's DrawableIds.
     */
    public static final int mmadsdk_close = 2130837708;

    public static final int mmadsdk_expand_collapse = 2130837709;

    public static final int mmadsdk_fullscreen = 2130837710;

    public static final int mmadsdk_inline_video_progress_bar = 2130837711;

    public static final int mmadsdk_lightbox_down = 2130837712;

    public static final int mmadsdk_lightbox_replay = 2130837713;

    public static final int mmadsdk_mute_unmute = 2130837714;

    public static final int mmadsdk_no_sound = 2130837715;

    public static final int mmadsdk_pause = 2130837716;

    public static final int mmadsdk_play = 2130837717;

    public static final int mmadsdk_play_pause = 2130837718;

    public static final int mmadsdk_sound = 2130837719;

    public static final int mmadsdk_unfullscreen = 2130837720;

    public static final int mmadsdk_vast_close = 2130837721;

    public static final int mmadsdk_vast_opacity = 2130837722;

    public static final int mmadsdk_vast_replay = 2130837723;

    public static final int mmadsdk_vast_skip = 2130837724;

    /**
     * The last run, 2130837741 and 2130837742, closes the file's ascending order.
     */
    public static final int performance_toast_green = 2130837741;

    public static final int performance_toast_red = 2130837742;

}
