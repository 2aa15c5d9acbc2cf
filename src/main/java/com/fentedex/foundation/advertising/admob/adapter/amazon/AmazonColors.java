/*
 * Holds color resource ids as compile-time int constants, with signin button text entries in dark
 * and light sets and one tint entry.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

/**
 * Color resource ids.
 */
public final class AmazonColors {
  /**
   * The base dark and light entries and the tint sit apart in value from their default, disabled,
   * focused and pressed entries, which run consecutively.
   */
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
}
