/*
 * Maps color names to fixed int literals. Being static final constants, their values are embedded
 * in each reader, so a changed value only reaches code rebuilt against this class. Entries are
 * listed in name order, not value order, and every value begins with 0x7f0a. Dark and light
 * variants of one name always sit on consecutive values, dark first.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

public final class ColorIds
{

	/**
	 * Most abc_ entries occupy 0x7f0a0063 through 0x7f0a0077 in name order.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0a0063;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0a0064;
	public static final int abc_btn_colored_borderless_text_material = 0x7f0a0065;
	public static final int abc_btn_colored_text_material = 0x7f0a0066;
	public static final int abc_color_highlight_material = 0x7f0a0067;
	public static final int abc_hint_foreground_material_dark = 0x7f0a0068;
	public static final int abc_hint_foreground_material_light = 0x7f0a0069;
	public static final int abc_input_method_navigation_guard = 0x7f0a0003;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0a006a;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0a006b;
	public static final int abc_primary_text_material_dark = 0x7f0a006c;
	public static final int abc_primary_text_material_light = 0x7f0a006d;
	/**
	 * abc_search_url_text at 0x7f0a006e stands apart from its normal, pressed and selected
	 * variants, which take 0x7f0a0004 to 0x7f0a0006 next to the navigation guard at 0x7f0a0003.
	 */
	public static final int abc_search_url_text = 0x7f0a006e;
	public static final int abc_search_url_text_normal = 0x7f0a0004;
	public static final int abc_search_url_text_pressed = 0x7f0a0005;
	public static final int abc_search_url_text_selected = 0x7f0a0006;
	public static final int abc_secondary_text_material_dark = 0x7f0a006f;
	public static final int abc_secondary_text_material_light = 0x7f0a0070;
	public static final int abc_tint_btn_checkable = 0x7f0a0071;
	public static final int abc_tint_default = 0x7f0a0072;
	public static final int abc_tint_edittext = 0x7f0a0073;
	public static final int abc_tint_seek_thumb = 0x7f0a0074;
	public static final int abc_tint_spinner = 0x7f0a0075;
	public static final int abc_tint_switch_thumb = 0x7f0a0076;
	public static final int abc_tint_switch_track = 0x7f0a0077;
	/**
	 * The unprefixed material colors run in dark/light pairs between 0x7f0a0007 and 0x7f0a0015,
	 * each dark value one below its light one, e.g. accent at 0x7f0a0007 and 0x7f0a0008.
	 */
	public static final int accent_material_dark = 0x7f0a0007;
	public static final int accent_material_light = 0x7f0a0008;
	public static final int background_floating_material_dark = 0x7f0a0009;
	public static final int background_floating_material_light = 0x7f0a000a;
	public static final int background_material_dark = 0x7f0a000b;
	public static final int background_material_light = 0x7f0a000c;
	public static final int bright_foreground_disabled_material_dark = 0x7f0a000e;
	public static final int bright_foreground_disabled_material_light = 0x7f0a000f;
	public static final int bright_foreground_inverse_material_dark = 0x7f0a0010;
	public static final int bright_foreground_inverse_material_light = 0x7f0a0011;
	public static final int bright_foreground_material_dark = 0x7f0a0012;
	public static final int bright_foreground_material_light = 0x7f0a0013;
	public static final int button_material_dark = 0x7f0a0014;
	public static final int button_material_light = 0x7f0a0015;
	/**
	 * The sign-in button colors split in two: the plain dark, light and tint names take 0x7f0a0078
	 * to 0x7f0a007a, while the default, disabled, focused and pressed variants take 0x7f0a0017 to
	 * 0x7f0a001e, four per theme, dark before light.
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
	/**
	 * The dim, foreground and highlighted_text pairs continue the dark-then-light pattern from
	 * 0x7f0a002d to 0x7f0a0035, skipping 0x7f0a0033.
	 */
	public static final int dim_foreground_disabled_material_dark = 0x7f0a002d;
	public static final int dim_foreground_disabled_material_light = 0x7f0a002e;
	public static final int dim_foreground_material_dark = 0x7f0a002f;
	public static final int dim_foreground_material_light = 0x7f0a0030;
	public static final int foreground_material_dark = 0x7f0a0031;
	public static final int foreground_material_light = 0x7f0a0032;
	public static final int highlighted_text_material_dark = 0x7f0a0034;
	public static final int highlighted_text_material_light = 0x7f0a0035;
	/**
	 * Names sort as text, which puts grey_50 after grey_300; the values follow that same order and
	 * run without gaps from 0x7f0a0037 to 0x7f0a0042.
	 */
	public static final int material_blue_grey_800 = 0x7f0a0037;
	public static final int material_blue_grey_900 = 0x7f0a0038;
	public static final int material_blue_grey_950 = 0x7f0a0039;
	public static final int material_deep_teal_200 = 0x7f0a003a;
	public static final int material_deep_teal_500 = 0x7f0a003b;
	public static final int material_grey_100 = 0x7f0a003c;
	public static final int material_grey_300 = 0x7f0a003d;
	public static final int material_grey_50 = 0x7f0a003e;
	public static final int material_grey_600 = 0x7f0a003f;
	public static final int material_grey_800 = 0x7f0a0040;
	public static final int material_grey_850 = 0x7f0a0041;
	public static final int material_grey_900 = 0x7f0a0042;
	/**
	 * notification_action_color_filter holds 0x7f0a0002, the smallest value in this class.
	 */
	public static final int notification_action_color_filter = 0x7f0a0002;
	public static final int notification_icon_bg_color = 0x7f0a0046;
	public static final int notification_material_background_media_default_color = 0x7f0a0047;
	/**
	 * The primary_dark, primary, primary_text_default and primary_text_disabled pairs take
	 * 0x7f0a0048 through 0x7f0a004f in order, dark before light.
	 */
	public static final int primary_dark_material_dark = 0x7f0a0048;
	public static final int primary_dark_material_light = 0x7f0a0049;
	public static final int primary_material_dark = 0x7f0a004a;
	public static final int primary_material_light = 0x7f0a004b;
	public static final int primary_text_default_material_dark = 0x7f0a004c;
	public static final int primary_text_default_material_light = 0x7f0a004d;
	public static final int primary_text_disabled_material_dark = 0x7f0a004e;
	public static final int primary_text_disabled_material_light = 0x7f0a004f;
	/**
	 * Ripple takes 0x7f0a0057 and 0x7f0a0058, then the secondary text default and disabled pairs
	 * follow at 0x7f0a005a to 0x7f0a005d.
	 */
	public static final int ripple_material_dark = 0x7f0a0057;
	public static final int ripple_material_light = 0x7f0a0058;
	public static final int secondary_text_default_material_dark = 0x7f0a005a;
	public static final int secondary_text_default_material_light = 0x7f0a005b;
	public static final int secondary_text_disabled_material_dark = 0x7f0a005c;
	public static final int secondary_text_disabled_material_light = 0x7f0a005d;
	/**
	 * The disabled and normal switch thumb pairs sit at 0x7f0a005e to 0x7f0a0061, while
	 * switch_thumb_material dark and light hold 0x7f0a007b and 0x7f0a007c, the largest values
	 * here.
	 */
	public static final int switch_thumb_disabled_material_dark = 0x7f0a005e;
	public static final int switch_thumb_disabled_material_light = 0x7f0a005f;
	public static final int switch_thumb_material_dark = 0x7f0a007b;
	public static final int switch_thumb_material_light = 0x7f0a007c;
	public static final int switch_thumb_normal_material_dark = 0x7f0a0060;
	public static final int switch_thumb_normal_material_light = 0x7f0a0061;
}
