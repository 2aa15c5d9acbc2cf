/*
 * Int view identifiers as compile-time constants, listed alphabetically by name, with values from
 * 2131492864 (action_bar_activity_content) to 2131493097 (end_padder). The values do not follow
 * the name order, so a lookup must go by name rather than by position. Because they are inlined
 * into reading classes, a changed value takes effect there only after recompilation.
 */
package com.fentedex.foundation.advertising.facebook;

public final class ViewIds {
    /**
     * action0 comes first by name but holds 2131493078, far above the next field's 2131492961, so
     * name order says nothing about value order.
     */
    public static final int action0 = 2131493078;
    public static final int action_bar = 2131492961;
    /**
     * action_bar_activity_content holds the lowest value in the table; action_bar_spinner,
     * action_menu_divider and action_menu_presenter follow it at 2131492865 to 2131492867.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492960;
    public static final int action_bar_root = 2131492956;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492927;
    public static final int action_bar_title = 2131492926;
    public static final int action_container = 2131493073;
    public static final int action_context_bar = 2131492962;
    public static final int action_divider = 2131493083;
    public static final int action_image = 2131493074;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492958;
    public static final int action_mode_bar_stub = 2131492957;
    public static final int action_mode_close_button = 2131492928;
    public static final int action_text = 2131493075;
    public static final int actions = 2131493091;
    public static final int activity_chooser_view_content = 2131492929;
    public static final int add = 2131492895;
    public static final int adjust_height = 2131492911;
    public static final int adjust_width = 2131492912;
    public static final int alertTitle = 2131492949;
    /**
     * always, collapseActionView, ifRoom, never and withText form the run 2131492913 to 2131492917
     * in name order.
     */
    public static final int always = 2131492913;
    public static final int auto = 2131492921;
    public static final int beginning = 2131492910;
    public static final int bottom = 2131492924;
    /**
     * The ids from buttonPanel at 2131492936 to alertTitle at 2131492949 interleave across the
     * listing: for example parentPanel is 2131492938, while topPanel is 2131492947 and
     * title_template is 2131492948.
     */
    public static final int buttonPanel = 2131492936;
    public static final int cancel_action = 2131493079;
    public static final int checkbox = 2131492952;
    public static final int chronometer = 2131493087;
    public static final int collapseActionView = 2131492914;
    public static final int contentPanel = 2131492939;
    public static final int control = 2131493063;
    public static final int custom = 2131492946;
    public static final int customPanel = 2131492945;
    public static final int dark = 2131492922;
    public static final int decor_content_parent = 2131492959;
    public static final int default_activity_button = 2131492932;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo run from 2131492888
     * to 2131492894 in exactly that order, although they are spread apart in the listing.
     */
    public static final int disableHome = 2131492888;
    public static final int edit_query = 2131492963;
    public static final int end = 2131492905;
    public static final int end_padder = 2131493097;
    public static final int expand_activities_button = 2131492930;
    public static final int expanded_menu = 2131492951;
    /**
     * ffwd, next, play, prev and rew share the consecutive run 2131493052 to 2131493063 with time,
     * time_current, mediacontroller_progress, video_frame, shutter, subtitles and control; prev is
     * lowest and control highest.
     */
    public static final int ffwd = 2131493055;
    public static final int fit = 2131492882;
    public static final int fixed_height = 2131492883;
    public static final int fixed_width = 2131492884;
    public static final int home = 2131492872;
    public static final int homeAsUp = 2131492889;
    public static final int icon = 2131492934;
    public static final int icon_group = 2131493092;
    public static final int icon_only = 2131492918;
    public static final int ifRoom = 2131492915;
    public static final int image = 2131492931;
    public static final int info = 2131493088;
    public static final int item_touch_helper_previous_elevation = 2131492873;
    public static final int light = 2131492923;
    /**
     * line1, text2, line3 and text hold 2131493093 to 2131493096 in that order, so text2 sits
     * numerically between line1 and line3.
     */
    public static final int line1 = 2131493093;
    public static final int line3 = 2131493095;
    public static final int listMode = 2131492885;
    public static final int list_item = 2131492933;
    public static final int media_actions = 2131493082;
    public static final int mediacontroller_progress = 2131493058;
    public static final int middle = 2131492907;
    public static final int multiply = 2131492896;
    public static final int never = 2131492916;
    public static final int next = 2131493056;
    public static final int none = 2131492890;
    public static final int normal = 2131492886;
    /**
     * notification_background is 2131493089, between info and right_icon, while
     * notification_main_column_container and notification_main_column are 2131493084 and
     * 2131493085.
     */
    public static final int notification_background = 2131493089;
    public static final int notification_main_column = 2131493085;
    public static final int notification_main_column_container = 2131493084;
    public static final int parentPanel = 2131492938;
    public static final int play = 2131493054;
    public static final int prev = 2131493052;
    public static final int progress_circular = 2131492878;
    public static final int progress_horizontal = 2131492879;
    public static final int radio = 2131492954;
    public static final int rew = 2131493053;
    public static final int right_icon = 2131493090;
    public static final int right_side = 2131493086;
    public static final int screen = 2131492897;
    public static final int scrollIndicatorDown = 2131492944;
    public static final int scrollIndicatorUp = 2131492940;
    public static final int scrollView = 2131492941;
    /**
     * The search_ fields plus edit_query and submit_area fill 2131492963 through 2131492974
     * without gaps, but in a different order than listed: search_bar is 2131492964 and
     * search_badge is 2131492965.
     */
    public static final int search_badge = 2131492965;
    public static final int search_bar = 2131492964;
    public static final int search_button = 2131492966;
    public static final int search_close_btn = 2131492971;
    public static final int search_edit_frame = 2131492967;
    public static final int search_go_btn = 2131492973;
    public static final int search_mag_icon = 2131492968;
    public static final int search_plate = 2131492969;
    public static final int search_src_text = 2131492970;
    public static final int search_voice_btn = 2131492974;
    public static final int select_dialog_listview = 2131492975;
    public static final int shortcut = 2131492953;
    public static final int showCustom = 2131492891;
    public static final int showHome = 2131492892;
    public static final int showTitle = 2131492893;
    public static final int shutter = 2131493061;
    public static final int spacer = 2131492937;
    public static final int split_action_bar = 2131492880;
    /**
     * src_atop, src_in and src_over are 2131492898 to 2131492900, directly after add, multiply and
     * screen at 2131492895 to 2131492897.
     */
    public static final int src_atop = 2131492898;
    public static final int src_in = 2131492899;
    public static final int src_over = 2131492900;
    public static final int standard = 2131492919;
    public static final int status_bar_latest_event_content = 2131493081;
    public static final int submenuarrow = 2131492955;
    public static final int submit_area = 2131492972;
    public static final int subtitles = 2131493062;
    public static final int tabMode = 2131492887;
    public static final int text = 2131493096;
    public static final int text2 = 2131493094;
    public static final int textSpacerNoButtons = 2131492943;
    public static final int textSpacerNoTitle = 2131492942;
    public static final int time = 2131493059;
    public static final int time_current = 2131493057;
    public static final int title = 2131492935;
    public static final int titleDividerNoCustom = 2131492950;
    public static final int title_template = 2131492948;
    public static final int top = 2131492925;
    public static final int topPanel = 2131492947;
    public static final int up = 2131492881;
    public static final int useLogo = 2131492894;
    public static final int video_frame = 2131493060;
    public static final int wide = 2131492920;
    public static final int withText = 2131492917;
    public static final int wrap_content = 2131492901;
}
