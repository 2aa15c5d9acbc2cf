/*
 * Holds fixed int view ids as compile-time constants grouped by screen. Java inlines them into
 * callers, so a changed value takes effect only after callers are recompiled. Names repeat across
 * classes, as promoted_apps_view also exists in LayoutIds with a different value.
 */
package com.fentedex.foundation.android.resources;

public final class ViewIds
{
    public static final int adjust_height = 2131492911;
    public static final int adjust_width = 2131492912;

    public static final int none = 2131492890;

    public static final int credits_btn = 2131492977;
    public static final int send_feedback_btn = 2131492978;

    /**
     * The six ids here span consecutive values; icon_only is lowest though declared second.
     */
    public static final int standard = 2131492919;
    public static final int icon_only = 2131492918;
    public static final int wide = 2131492920;
    public static final int auto = 2131492921;
    public static final int dark = 2131492922;
    public static final int light = 2131492923;

    public static final int promoted_apps_view = 2131493100;

    // about app
    public static final int version_text = 2131492976;
    /**
     * Values here are out of declaration order: logo is lowest, then apps_grid, share_app_button
     * and more_apps_button.
     */
    public static final int apps_grid = 2131493049;
    public static final int more_apps_button = 2131493051;
    public static final int share_app_button = 2131493050;
    public static final int logo = 2131493048;

    // about card
    public static final int about_card_container = 2131493068;
    public static final int note_card_container = 2131493066;

    public static final int upgrade_banner = 2131493064;

    /**
     * Four item fields with consecutive values, following about_card_container.
     */
    public static final int appIcon = 2131493069;
    public static final int appTitle = 2131493070;
    public static final int appDeveloper = 2131493071;
    public static final int appRating = 2131493072;

    public static final int promoted_apps_container = 2131493067;

    // info view
    public static final int info_view_content = 2131493065;

    // ratings popup
    public static final int rating_main_popup_content = 2131493040;
    /**
     * The rating popup ids run consecutively from rating_layout_hollow_space up to
     * rating_btn_rating_no.
     */
    public static final int rating_text_rating_prompt = 2131493039;
    public static final int rating_layout_hollow_space = 2131493038;

    public static final int rating_btn_rating_yes = 2131493041;
    public static final int rating_btn_rating_feedback = 2131493042;
    public static final int rating_btn_rating_no = 2131493043;

    // privacy policy popup
    public static final int privacy_policy_title = 2131493098;
    public static final int privacy_policy_link = 2131493099;

    // upgrade cage and button
    public static final int upgrade_container = 2131493106;
    /**
     * upgrade_message sits between upgrade_container and upgrade_btn by value.
     */
    public static final int upgrade_btn = 2131493108;
    public static final int upgrade_message = 2131493107;
}
