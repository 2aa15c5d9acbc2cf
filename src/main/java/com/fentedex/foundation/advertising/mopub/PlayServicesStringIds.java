/*
 * Holds named integer identifiers as public static final int constants, inlined at compile time
 * into any class that reads them.
 */
package com.fentedex.foundation.advertising.mopub;

public final class PlayServicesStringIds {
	/**
	 * Values run contiguously, each one greater by one than the one before, from the first
	 * constant to the last, so no two names share a value.
	 */
	public static final int common_google_play_services_enable_button = 0x7f070013;
	public static final int common_google_play_services_enable_text = 0x7f070014;
	public static final int common_google_play_services_enable_title = 0x7f070015;
	public static final int common_google_play_services_install_button = 0x7f070016;
	public static final int common_google_play_services_install_text = 0x7f070017;
	public static final int common_google_play_services_install_title = 0x7f070018;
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
}
