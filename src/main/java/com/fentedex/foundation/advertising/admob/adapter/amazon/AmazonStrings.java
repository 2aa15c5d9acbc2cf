/*
 * Holds string resource ids as compile-time int constants with the same names and values as
 * AdmobStrings, so Java inlines each value into the classes that read it.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

/**
 * String resource ids.
 */
public final class AmazonStrings {
  /**
   * Enable, install and update each get a button, text and title id, listed together under their
   * group name.
   */
  public static final int common_google_play_services_enable_button = 0x7f070013;

  public static final int common_google_play_services_enable_text = 0x7f070014;

  public static final int common_google_play_services_enable_title = 0x7f070015;

  public static final int common_google_play_services_install_button = 0x7f070016;

  public static final int common_google_play_services_install_text = 0x7f070017;

  public static final int common_google_play_services_install_title = 0x7f070018;

  /**
   * The entries from here to the signin texts are single ids that belong to none of the three
   * prompt groups.
   */
  public static final int common_google_play_services_notification_ticker = 0x7f070019;

  public static final int common_google_play_services_unknown_issue = 0x7f07001a;

  public static final int common_google_play_services_unsupported_text = 0x7f07001b;

  public static final int common_google_play_services_update_button = 0x7f07001c;

  public static final int common_google_play_services_update_text = 0x7f07001d;

  public static final int common_google_play_services_update_title = 0x7f07001e;

  public static final int common_google_play_services_updating_text = 0x7f07001f;

  public static final int common_google_play_services_wear_update_text = 0x7f070020;

  public static final int common_open_on_phone = 0x7f070021;

  public static final int common_signin_button_text = 0x7f070022;

  public static final int common_signin_button_text_long = 0x7f070023;

  /**
   * s1 through s6 take consecutive values, one apart, and follow the named entries.
   */
  public static final int s1 = 0x7f07002c;

  public static final int s2 = 0x7f07002d;

  public static final int s3 = 0x7f07002e;

  public static final int s4 = 0x7f07002f;

  public static final int s5 = 0x7f070030;

  public static final int s6 = 0x7f070031;
}
