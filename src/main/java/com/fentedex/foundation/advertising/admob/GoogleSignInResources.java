/*
 * Holds integer constants named after sign-in button states and tint. As static final ints, their
 * values are copied into any code that reads them when that code is compiled, so a changed value
 * reaches callers only after they are rebuilt.
 */
package com.fentedex.foundation.advertising.admob;

public final class GoogleSignInResources {
	public static final int common_google_signin_btn_text_dark = 2131361912;
	public static final int common_google_signin_btn_text_dark_default = 2131361815;
	public static final int common_google_signin_btn_text_dark_disabled = 2131361816;
	public static final int common_google_signin_btn_text_dark_focused = 2131361817;
	public static final int common_google_signin_btn_text_dark_pressed = 2131361818;
	public static final int common_google_signin_btn_text_light = 2131361913;
	public static final int common_google_signin_btn_text_light_default = 2131361819;
	public static final int common_google_signin_btn_text_light_disabled = 2131361820;
	public static final int common_google_signin_btn_text_light_focused = 2131361821;
	public static final int common_google_signin_btn_text_light_pressed = 2131361822;
	public static final int common_google_signin_btn_tint = 2131361914;
}
