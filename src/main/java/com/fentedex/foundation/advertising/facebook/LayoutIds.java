/*
 * Int layout identifiers declared as compile-time constants, so the compiler copies each value
 * into any class that reads it. Changing a number here reaches those readers only after they are
 * recompiled. The names fall into abc_, exo_, notification_ and select_dialog_ groups, plus one
 * support_ entry.
 */
package com.fentedex.foundation.advertising.facebook;

public final class LayoutIds {
    /**
     * The abc_ entries run from 2130903040 to 2130903066 in steps of one, in the same order as
     * listed, so the 27 names map one to one onto that range.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_alert_dialog_title_material = 2130903051;
    public static final int abc_dialog_title_material = 2130903052;
    public static final int abc_expanded_menu_layout = 2130903053;
    public static final int abc_list_menu_item_checkbox = 2130903054;
    public static final int abc_list_menu_item_icon = 2130903055;
    public static final int abc_list_menu_item_layout = 2130903056;
    public static final int abc_list_menu_item_radio = 2130903057;
    public static final int abc_popup_menu_header_item_layout = 2130903058;
    public static final int abc_popup_menu_item_layout = 2130903059;
    public static final int abc_screen_content_include = 2130903060;
    public static final int abc_screen_simple = 2130903061;
    public static final int abc_screen_simple_overlay_action_mode = 2130903062;
    public static final int abc_screen_toolbar = 2130903063;
    public static final int abc_search_dropdown_item_icons_2line = 2130903064;
    public static final int abc_search_view = 2130903065;
    public static final int abc_select_dialog_material = 2130903066;
    /**
     * exo_playback_control_view and exo_simple_player_view are 2130903079 and 2130903080, thirteen
     * and fourteen above the last abc_ value of 2130903066.
     */
    public static final int exo_playback_control_view = 2130903079;
    public static final int exo_simple_player_view = 2130903080;
    /**
     * The notification_ values are not contiguous: 2130903091 and 2130903094 fall between these
     * entries without a name here, so an id cannot be worked out by adding one to its neighbour.
     */
    public static final int notification_action = 2130903089;
    public static final int notification_action_tombstone = 2130903090;
    public static final int notification_media_action = 2130903092;
    public static final int notification_media_cancel_action = 2130903093;
    public static final int notification_template_big_media = 2130903095;
    public static final int notification_template_big_media_custom = 2130903096;
    public static final int notification_template_big_media_narrow = 2130903097;
    public static final int notification_template_big_media_narrow_custom = 2130903098;
    public static final int notification_template_custom_big = 2130903099;
    public static final int notification_template_icon_group = 2130903100;
    public static final int notification_template_lines_media = 2130903101;
    public static final int notification_template_media = 2130903102;
    public static final int notification_template_media_custom = 2130903103;
    public static final int notification_template_part_chronometer = 2130903104;
    public static final int notification_template_part_time = 2130903105;
    /**
     * The three select_dialog_ layouts are consecutive at 2130903108 to 2130903110, and
     * support_simple_spinner_dropdown_item follows at 2130903112.
     */
    public static final int select_dialog_item_material = 2130903108;
    public static final int select_dialog_multichoice_material = 2130903109;
    public static final int select_dialog_singlechoice_material = 2130903110;
    public static final int support_simple_spinner_dropdown_item = 2130903112;
}
