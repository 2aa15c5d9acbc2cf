/*
 * Holds fixed int constants, one per drawable name, with no logic of its own. Each is a
 * compile-time constant, so Java copies its value into any class that reads it when that class is
 * compiled; changing a value here does not reach code compiled earlier.
 */
package com.fentedex.foundation.advertising.admob;

public final class DrawableResources {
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
    public static final int common_google_signin_btn_text_dark = 2130837629;
    public static final int common_google_signin_btn_text_dark_focused = 2130837630;
    public static final int common_google_signin_btn_text_dark_normal = 2130837631;
    public static final int common_google_signin_btn_text_dark_normal_background = 2130837632;
    public static final int common_google_signin_btn_text_disabled = 2130837633;
    public static final int common_google_signin_btn_text_light = 2130837634;
    public static final int common_google_signin_btn_text_light_focused = 2130837635;
    public static final int common_google_signin_btn_text_light_normal = 2130837636;
    public static final int common_google_signin_btn_text_light_normal_background = 2130837637;
    public static final int googleg_disabled_color_18 = 2130837675;
    public static final int googleg_standard_color_18 = 2130837676;
    public static final int performance_toast_green = 2130837741;
    public static final int performance_toast_red = 2130837742;
}
