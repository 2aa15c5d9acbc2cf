/*
 * Holds int constants for drawables, grouped by name prefix: the common_google_signin_btn sets,
 * the googleg icons, the mmadsdk ad controls and the performance_toast pair. Each field is a
 * static final int with a constant initializer, so the compiler copies the value into every class
 * that reads it, and a changed value reaches those classes only after they are recompiled.
 */
package com.fentedex.foundation.advertising.millennial;

/**
 * Drawable resource IDs of the Millennial SDK resources.
 */
public final class DrawableResources
{
    /**
     * The common_google_signin_btn constants come in an icon set and a text set. Each set has
     * dark, light and disabled entries, plus focused, normal and normal_background states. Their
     * values run one after another in declaration order.
     */
    public static final int common_full_open_on_phone = 0x7f020073;
    public static final int common_google_signin_btn_icon_dark = 0x7f020074;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f020075;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f020076;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020077;
    public static final int common_google_signin_btn_icon_disabled = 0x7f020078;
    public static final int common_google_signin_btn_icon_light = 0x7f020079;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f02007a;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f02007b;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02007c;
    public static final int common_google_signin_btn_text_dark = 0x7f02007d;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f02007e;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f02007f;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020080;
    public static final int common_google_signin_btn_text_disabled = 0x7f020081;
    public static final int common_google_signin_btn_text_light = 0x7f020082;
    public static final int common_google_signin_btn_text_light_focused = 0x7f020083;
    public static final int common_google_signin_btn_text_light_normal = 0x7f020084;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f020085;

    /**
     * The googleg entries and the mmadsdk entries take values from separate stretches. The list is
     * not one unbroken sequence, so a new entry cannot simply take the next number in the file.
     */
    public static final int googleg_disabled_color_18 = 0x7f0200ab;
    public static final int googleg_standard_color_18 = 0x7f0200ac;
    /**
     * The mmadsdk constants cover the ad player and overlay images: close, expand and collapse,
     * fullscreen toggles, mute, play and pause, lightbox controls, and the vast close, opacity,
     * replay and skip images.
     */
    public static final int mmadsdk_close = 0x7f0200cc;
    public static final int mmadsdk_expand_collapse = 0x7f0200cd;
    public static final int mmadsdk_fullscreen = 0x7f0200ce;
    public static final int mmadsdk_inline_video_progress_bar = 0x7f0200cf;
    public static final int mmadsdk_lightbox_down = 0x7f0200d0;
    public static final int mmadsdk_lightbox_replay = 0x7f0200d1;
    public static final int mmadsdk_mute_unmute = 0x7f0200d2;
    public static final int mmadsdk_no_sound = 0x7f0200d3;
    public static final int mmadsdk_pause = 0x7f0200d4;
    public static final int mmadsdk_play = 0x7f0200d5;
    public static final int mmadsdk_play_pause = 0x7f0200d6;
    public static final int mmadsdk_sound = 0x7f0200d7;
    public static final int mmadsdk_unfullscreen = 0x7f0200d8;
    public static final int mmadsdk_vast_close = 0x7f0200d9;
    public static final int mmadsdk_vast_opacity = 0x7f0200da;
    public static final int mmadsdk_vast_replay = 0x7f0200db;
    public static final int mmadsdk_vast_skip = 0x7f0200dc;
    /**
     * The two performance_toast constants, a green and a red, follow the mmadsdk values.
     */
    public static final int performance_toast_green = 0x7f0200ed;
    public static final int performance_toast_red = 0x7f0200ee;
}
