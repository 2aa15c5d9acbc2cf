/*
 * Holds a fixed set of public int constants, one per named resource entry, for code in this
 * package to refer to by name instead of by raw value. The class is final and has no behaviour.
 */
package com.fentedex.foundation.advertising.millennial;

/**
 * The values are static final primitives, so they are inlined into any code that uses them at
 * compile time. Changing a value here means that code must be recompiled.
 */
public final class ButtonResourceIds {

    public static final int common_google_signin_btn_text_dark = 0x7f0a0078;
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
    public static final int mmadsdk_inline_video_controls_background = 0x7f0a0044;
    public static final int mmadsdk_lightbox_curtain_background = 0x7f0a0045;
}
