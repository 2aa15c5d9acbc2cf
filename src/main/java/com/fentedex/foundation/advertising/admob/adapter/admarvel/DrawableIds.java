/*
 * Holds named int constants with no logic. Code reads them by name and keeps no state here.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class DrawableIds {
    /**
     * The values are not one contiguous run, so a neighbouring constant cannot be reached by
     * adding an offset.
     */
    public static final int common_full_open_on_phone = 0x7f020073;
    /**
     * The sign-in icon names take eight consecutive values, from ...74 to ...7c.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f020074;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f020075;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f020076;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f020077;
    public static final int common_google_signin_btn_icon_disabled = 0x7f020078;
    public static final int common_google_signin_btn_icon_light = 0x7f020079;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f02007a;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f02007b;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f02007c;
    /**
     * The sign-in text names continue the same run, from ...7d to ...85.
     */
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
     * These two sit apart from the sign-in run, and each has its own value.
     */
    public static final int googleg_disabled_color_18 = 0x7f0200ab;
    public static final int googleg_standard_color_18 = 0x7f0200ac;
    /**
     * These last two are adjacent to each other and distinct from all the others.
     */
    public static final int performance_toast_green = 0x7f0200ed;
    public static final int performance_toast_red = 0x7f0200ee;
}
