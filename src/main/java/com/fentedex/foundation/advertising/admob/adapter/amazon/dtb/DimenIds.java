/*
 * Maps dimension names to fixed int literals, each beginning with 0x7f08. As static final
 * constants their values are embedded in every reader, so a change here only takes effect in code
 * rebuilt against this class. Entries are in name order, while values jump between a low band
 * starting at 0x7f080000 and higher runs, so neighbouring names do not imply neighbouring values.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

public final class DimenIds
{

	/**
	 * The action bar and action button entries mostly climb from 0x7f08001f to 0x7f080037, but
	 * default_height and progress_bar_size drop to 0x7f080001 and 0x7f080002.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f08001f;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f080020;
	public static final int abc_action_bar_default_height_material = 0x7f080001;
	public static final int abc_action_bar_default_padding_end_material = 0x7f080021;
	public static final int abc_action_bar_default_padding_start_material = 0x7f080022;
	public static final int abc_action_bar_elevation_material = 0x7f08002d;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08002e;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f08002f;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f080030;
	public static final int abc_action_bar_progress_bar_size = 0x7f080002;
	public static final int abc_action_bar_stacked_max_height = 0x7f080031;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f080032;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080033;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080034;
	public static final int abc_action_button_min_height_material = 0x7f080035;
	public static final int abc_action_button_min_width_material = 0x7f080036;
	public static final int abc_action_button_min_width_overflow_material = 0x7f080037;
	/**
	 * abc_alert_dialog_button_bar_height holds 0x7f080000, the lowest value in this class.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
	public static final int abc_button_inset_horizontal_material = 0x7f080038;
	public static final int abc_button_inset_vertical_material = 0x7f080039;
	public static final int abc_button_padding_horizontal_material = 0x7f08003a;
	public static final int abc_button_padding_vertical_material = 0x7f08003b;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f08003c;
	public static final int abc_config_prefDialogWidth = 0x7f080006;
	public static final int abc_control_corner_material = 0x7f08003d;
	public static final int abc_control_inset_material = 0x7f08003e;
	public static final int abc_control_padding_material = 0x7f08003f;
	/**
	 * The fixed height, fixed width and min width entries pair major with minor on consecutive
	 * values from 0x7f080007 to 0x7f08000c, major first, just after prefDialogWidth at 0x7f080006.
	 */
	public static final int abc_dialog_fixed_height_major = 0x7f080007;
	public static final int abc_dialog_fixed_height_minor = 0x7f080008;
	public static final int abc_dialog_fixed_width_major = 0x7f080009;
	public static final int abc_dialog_fixed_width_minor = 0x7f08000a;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080040;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f080041;
	public static final int abc_dialog_min_width_major = 0x7f08000b;
	public static final int abc_dialog_min_width_minor = 0x7f08000c;
	public static final int abc_dialog_padding_material = 0x7f080042;
	public static final int abc_dialog_padding_top_material = 0x7f080043;
	public static final int abc_dialog_title_divider_material = 0x7f080044;
	/**
	 * The disabled-alpha dark and light entries take 0x7f080045 and 0x7f080046, dark first like
	 * the other alpha pairs.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f080045;
	public static final int abc_disabled_alpha_material_light = 0x7f080046;
	public static final int abc_dropdownitem_icon_width = 0x7f080047;
	public static final int abc_dropdownitem_text_padding_left = 0x7f080048;
	public static final int abc_dropdownitem_text_padding_right = 0x7f080049;
	public static final int abc_edit_text_inset_bottom_material = 0x7f08004a;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f08004b;
	public static final int abc_edit_text_inset_top_material = 0x7f08004c;
	public static final int abc_floating_window_z = 0x7f08004d;
	public static final int abc_list_item_padding_horizontal_material = 0x7f08004e;
	public static final int abc_panel_menu_list_width = 0x7f08004f;
	public static final int abc_progress_bar_height_material = 0x7f080050;
	public static final int abc_search_view_preferred_height = 0x7f080051;
	public static final int abc_search_view_preferred_width = 0x7f080052;
	public static final int abc_seekbar_track_background_height_material = 0x7f080053;
	public static final int abc_seekbar_track_progress_height_material = 0x7f080054;
	public static final int abc_select_dialog_padding_start_material = 0x7f080055;
	/**
	 * abc_switch_padding at 0x7f080027 shares its small band with four notification entries
	 * further down.
	 */
	public static final int abc_switch_padding = 0x7f080027;
	/**
	 * The non-toolbar text sizes run from 0x7f080056 to 0x7f080065 in declaration order, while the
	 * two toolbar variants sit apart at 0x7f080003 and 0x7f080004.
	 */
	public static final int abc_text_size_body_1_material = 0x7f080056;
	public static final int abc_text_size_body_2_material = 0x7f080057;
	public static final int abc_text_size_button_material = 0x7f080058;
	public static final int abc_text_size_caption_material = 0x7f080059;
	public static final int abc_text_size_display_1_material = 0x7f08005a;
	public static final int abc_text_size_display_2_material = 0x7f08005b;
	public static final int abc_text_size_display_3_material = 0x7f08005c;
	public static final int abc_text_size_display_4_material = 0x7f08005d;
	public static final int abc_text_size_headline_material = 0x7f08005e;
	public static final int abc_text_size_large_material = 0x7f08005f;
	public static final int abc_text_size_medium_material = 0x7f080060;
	public static final int abc_text_size_menu_header_material = 0x7f080061;
	public static final int abc_text_size_menu_material = 0x7f080062;
	public static final int abc_text_size_small_material = 0x7f080063;
	public static final int abc_text_size_subhead_material = 0x7f080064;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
	public static final int abc_text_size_title_material = 0x7f080065;
	public static final int abc_text_size_title_material_toolbar = 0x7f080004;
	/**
	 * Each alpha family puts dark one below light: disabled at 0x7f08006f and 0x7f080070,
	 * highlight at 0x7f080076 and 0x7f080077 after colored at 0x7f080075, hint at 0x7f080078 and
	 * 0x7f080079, pressed hint at 0x7f08007a and 0x7f08007b.
	 */
	public static final int disabled_alpha_material_dark = 0x7f08006f;
	public static final int disabled_alpha_material_light = 0x7f080070;
	public static final int highlight_alpha_material_colored = 0x7f080075;
	public static final int highlight_alpha_material_dark = 0x7f080076;
	public static final int highlight_alpha_material_light = 0x7f080077;
	public static final int hint_alpha_material_dark = 0x7f080078;
	public static final int hint_alpha_material_light = 0x7f080079;
	public static final int hint_pressed_alpha_material_dark = 0x7f08007a;
	public static final int hint_pressed_alpha_material_light = 0x7f08007b;
	/**
	 * This entry and max_text_size are single names at 0x7f08007c and 0x7f080085, with no paired
	 * variants.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08007c;
	public static final int max_text_size = 0x7f080085;
	/**
	 * Most notification entries climb from 0x7f080089 to 0x7f080093, but content_margin_start,
	 * main_column_padding_top, media_narrow_margin and right_side_padding_top drop to 0x7f080026
	 * through 0x7f08002a, interleaved with abc_switch_padding.
	 */
	public static final int notification_action_icon_size = 0x7f080089;
	public static final int notification_action_text_size = 0x7f08008a;
	public static final int notification_big_circle_margin = 0x7f08008b;
	public static final int notification_content_margin_start = 0x7f080028;
	public static final int notification_large_icon_height = 0x7f08008c;
	public static final int notification_large_icon_width = 0x7f08008d;
	public static final int notification_main_column_padding_top = 0x7f080029;
	public static final int notification_media_narrow_margin = 0x7f08002a;
	public static final int notification_right_icon_size = 0x7f08008e;
	public static final int notification_right_side_padding_top = 0x7f080026;
	public static final int notification_small_icon_background_padding = 0x7f08008f;
	public static final int notification_small_icon_size_as_large = 0x7f080090;
	public static final int notification_subtext_size = 0x7f080091;
	public static final int notification_top_pad = 0x7f080092;
	/**
	 * Holds 0x7f080093, the largest value in this class.
	 */
	public static final int notification_top_pad_large_text = 0x7f080093;
}
