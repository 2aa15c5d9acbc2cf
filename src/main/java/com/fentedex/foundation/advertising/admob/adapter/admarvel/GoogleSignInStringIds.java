/*
 * Holds named int constants with no logic, and no two names share a value.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class GoogleSignInStringIds {
    /**
     * The three names without a state suffix (dark, light, tint) take values apart from the
     * suffixed ones.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0a0078;
    /**
     * Each suffixed group of four (default, disabled, focused, pressed) takes consecutive values.
     */
    public static final int common_google_signin_btn_text_dark_default = 0x7f0a0017;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0018;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0019;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a001a;
    public static final int common_google_signin_btn_text_light = 0x7f0a0079;
    public static final int common_google_signin_btn_text_light_default = 0x7f0a001b;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0a001c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0a001d;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0a001e;
    public static final int common_google_signin_btn_tint = 0x7f0a007a;
}
