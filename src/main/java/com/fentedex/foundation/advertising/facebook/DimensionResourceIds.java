/*
 * Holds int constants naming dimension resources, for code that needs the identifier of a size,
 * padding, margin or text size. Each value is an identifier as the class comment states, not a
 * measurement, so the number itself says nothing about how large anything is. The fields are
 * compile-time constants, so callers embed the numbers when compiled and must be rebuilt to see a
 * changed value. Nothing is computed here; the class only ties fixed names to fixed numbers.
 */
package com.fentedex.foundation.advertising.facebook;

/**
 * Dimension resource IDs.
 */
public final class DimensionResourceIds {
  /**
   * Values follow name order only loosely. abc_action_bar_default_height_material is 2131230721,
   * while the constants on either side are 2131230752 and 2131230753, so no ID can be worked out
   * from its neighbour.
   */
  public static final int abc_action_bar_content_inset_material = 2131230751;
  public static final int abc_action_bar_content_inset_with_nav = 2131230752;
  public static final int abc_action_bar_default_height_material = 2131230721;
  public static final int abc_action_bar_default_padding_end_material = 2131230753;
  public static final int abc_action_bar_default_padding_start_material = 2131230754;
  public static final int abc_action_bar_elevation_material = 2131230765;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131230766;
  public static final int abc_action_bar_overflow_padding_end_material = 2131230767;
  public static final int abc_action_bar_overflow_padding_start_material = 2131230768;
  public static final int abc_action_bar_progress_bar_size = 2131230722;
  public static final int abc_action_bar_stacked_max_height = 2131230769;
  public static final int abc_action_bar_stacked_tab_max_width = 2131230770;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230771;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131230772;
  public static final int abc_action_button_min_height_material = 2131230773;
  public static final int abc_action_button_min_width_material = 2131230774;
  public static final int abc_action_button_min_width_overflow_material = 2131230775;
  /**
   * At 2131230720, abc_alert_dialog_button_bar_height is the lowest value in this class, and
   * notification_top_pad_large_text, at 2131230867, is the highest.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131230720;
  public static final int abc_button_inset_horizontal_material = 2131230776;
  public static final int abc_button_inset_vertical_material = 2131230777;
  public static final int abc_button_padding_horizontal_material = 2131230778;
  public static final int abc_button_padding_vertical_material = 2131230779;
  public static final int abc_cascading_menus_min_smallest_width = 2131230780;
  public static final int abc_config_prefDialogWidth = 2131230726;
  public static final int abc_control_corner_material = 2131230781;
  public static final int abc_control_inset_material = 2131230782;
  public static final int abc_control_padding_material = 2131230783;
  /**
   * The four fixed dialog sizes take 2131230727 to 2131230730. The two minimum widths listed a few
   * lines later continue that run at 2131230731 and 2131230732, although the list padding entries
   * between them use 2131230784 and 2131230785.
   */
  public static final int abc_dialog_fixed_height_major = 2131230727;
  public static final int abc_dialog_fixed_height_minor = 2131230728;
  public static final int abc_dialog_fixed_width_major = 2131230729;
  public static final int abc_dialog_fixed_width_minor = 2131230730;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230784;
  public static final int abc_dialog_list_padding_top_no_title = 2131230785;
  public static final int abc_dialog_min_width_major = 2131230731;
  public static final int abc_dialog_min_width_minor = 2131230732;
  public static final int abc_dialog_padding_material = 2131230786;
  public static final int abc_dialog_padding_top_material = 2131230787;
  public static final int abc_dialog_title_divider_material = 2131230788;
  /**
   * For each name ending in _dark with a matching _light name in this class, the light value is
   * one higher, as with 2131230789 and 2131230790. This gives no link between one pair and the
   * next.
   */
  public static final int abc_disabled_alpha_material_dark = 2131230789;
  public static final int abc_disabled_alpha_material_light = 2131230790;
  public static final int abc_dropdownitem_icon_width = 2131230791;
  public static final int abc_dropdownitem_text_padding_left = 2131230792;
  public static final int abc_dropdownitem_text_padding_right = 2131230793;
  public static final int abc_edit_text_inset_bottom_material = 2131230794;
  public static final int abc_edit_text_inset_horizontal_material = 2131230795;
  public static final int abc_edit_text_inset_top_material = 2131230796;
  public static final int abc_floating_window_z = 2131230797;
  public static final int abc_list_item_padding_horizontal_material = 2131230798;
  public static final int abc_panel_menu_list_width = 2131230799;
  public static final int abc_progress_bar_height_material = 2131230800;
  public static final int abc_search_view_preferred_height = 2131230801;
  public static final int abc_search_view_preferred_width = 2131230802;
  public static final int abc_seekbar_track_background_height_material = 2131230803;
  public static final int abc_seekbar_track_progress_height_material = 2131230804;
  public static final int abc_select_dialog_padding_start_material = 2131230805;
  public static final int abc_switch_padding = 2131230759;
  /**
   * The text sizes run from 2131230806 to 2131230821 in name order, except the two toolbar
   * variants, which use 2131230723 and 2131230724. A loop over the numeric range would miss those
   * two.
   */
  public static final int abc_text_size_body_1_material = 2131230806;
  public static final int abc_text_size_body_2_material = 2131230807;
  public static final int abc_text_size_button_material = 2131230808;
  public static final int abc_text_size_caption_material = 2131230809;
  public static final int abc_text_size_display_1_material = 2131230810;
  public static final int abc_text_size_display_2_material = 2131230811;
  public static final int abc_text_size_display_3_material = 2131230812;
  public static final int abc_text_size_display_4_material = 2131230813;
  public static final int abc_text_size_headline_material = 2131230814;
  public static final int abc_text_size_large_material = 2131230815;
  public static final int abc_text_size_medium_material = 2131230816;
  public static final int abc_text_size_menu_header_material = 2131230817;
  public static final int abc_text_size_menu_material = 2131230818;
  public static final int abc_text_size_small_material = 2131230819;
  public static final int abc_text_size_subhead_material = 2131230820;
  public static final int abc_text_size_subtitle_material_toolbar = 2131230723;
  public static final int abc_text_size_title_material = 2131230821;
  public static final int abc_text_size_title_material_toolbar = 2131230724;
  public static final int disabled_alpha_material_dark = 2131230831;
  public static final int disabled_alpha_material_light = 2131230832;
  public static final int highlight_alpha_material_colored = 2131230837;
  public static final int highlight_alpha_material_dark = 2131230838;
  public static final int highlight_alpha_material_light = 2131230839;
  public static final int hint_alpha_material_dark = 2131230840;
  public static final int hint_alpha_material_light = 2131230841;
  public static final int hint_pressed_alpha_material_dark = 2131230842;
  public static final int hint_pressed_alpha_material_light = 2131230843;
  /**
   * The three item_touch_helper values are consecutive, from 2131230844 to 2131230846, and lie
   * between the alpha entries and max_text_size at 2131230853.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131230845;
  public static final int item_touch_helper_swipe_escape_velocity = 2131230846;
  public static final int max_text_size = 2131230853;
  /**
   * The notification entries span two ranges. Most lie between 2131230857 and 2131230867, while
   * content_margin_start, main_column_padding_top, media_narrow_margin and right_side_padding_top
   * use 2131230758 to 2131230762, a span that abc_switch_padding (2131230759) shares.
   */
  public static final int notification_action_icon_size = 2131230857;
  public static final int notification_action_text_size = 2131230858;
  public static final int notification_big_circle_margin = 2131230859;
  public static final int notification_content_margin_start = 2131230760;
  public static final int notification_large_icon_height = 2131230860;
  public static final int notification_large_icon_width = 2131230861;
  public static final int notification_main_column_padding_top = 2131230761;
  public static final int notification_media_narrow_margin = 2131230762;
  public static final int notification_right_icon_size = 2131230862;
  public static final int notification_right_side_padding_top = 2131230758;
  public static final int notification_small_icon_background_padding = 2131230863;
  public static final int notification_small_icon_size_as_large = 2131230864;
  public static final int notification_subtext_size = 2131230865;
  public static final int notification_top_pad = 2131230866;
  public static final int notification_top_pad_large_text = 2131230867;
}
