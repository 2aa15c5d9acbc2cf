/*
 * Holds fixed integer identifiers, one per string name, as static final int constants that callers
 * use by name. Java inlines these literals into reading classes at compile time, so edits here
 * only reach callers after those callers are recompiled.
 */
package com.fentedex.foundation.advertising.rubicon;

/**
 * Final class with only static fields, serving as a namespace for the string identifiers.
 */
public final class PlayServicesStringIds
{
	/**
	 * Values are plain literals with no derivation here, so they must be kept exactly as written.
	 */
	public static final int common_google_play_services_enable_button = 2131165203;
	public static final int common_google_play_services_enable_text = 2131165204;
	public static final int common_google_play_services_enable_title = 2131165205;
	public static final int common_google_play_services_install_button = 2131165206;
	public static final int common_google_play_services_install_text = 2131165207;
	public static final int common_google_play_services_install_title = 2131165208;
	public static final int common_google_play_services_notification_ticker = 2131165209;
	public static final int common_google_play_services_unknown_issue = 2131165210;
	public static final int common_google_play_services_unsupported_text = 2131165211;
	public static final int common_google_play_services_update_button = 2131165212;
	public static final int common_google_play_services_update_text = 2131165213;
	public static final int common_google_play_services_update_title = 2131165214;
	public static final int common_google_play_services_updating_text = 2131165215;
	public static final int common_google_play_services_wear_update_text = 2131165216;
	public static final int common_open_on_phone = 2131165217;
	public static final int common_signin_button_text = 2131165218;
	public static final int common_signin_button_text_long = 2131165219;
}
