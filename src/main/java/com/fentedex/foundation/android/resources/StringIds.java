/*
 * Holds fixed int ids for string resources as compile-time constants, mostly decimal literals with
 * two in hex. Java inlines such constants into callers, so a changed value takes effect only where
 * callers are recompiled. Members are grouped by screen or feature, and within a group the
 * declaration order need not follow the values.
 */
package com.fentedex.foundation.android.resources;

public final class StringIds
{
    /**
     * This group runs through consecutive values, one step apart, from here to
     * common_signin_button_text_long.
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

    // perhaps create a string id file for each application?

    public static final int feedback_intent_email_subject_app_feedback = 2131165237;
    /**
     * Continues the feedback subjects, one value apart from the line above.
     */
    public static final int feedback_intent_email_subject_app_problem = 2131165238;
    public static final int feedback_intent_email_subject_app_suggestion = 2131165239;

    /**
     * The negative and positive rating groups each hold a message plus no and ok button texts,
     * with consecutive values.
     */
    public static final int negative_rate_message = 2131165240;
    public static final int negative_rate_no_btn_text = 2131165241;
    public static final int negative_rate_ok_btn_text = 2131165242;

    public static final int positive_rate_message = 2131165243;
    public static final int positive_rate_no_btn_text = 2131165244;
    public static final int positive_rate_ok_btn_text = 2131165245;

    public static final int rating_dialog_message = 2131165246;

    public static final int rating_negative_btn_text = 2131165247;
    public static final int rating_positive_btn_text = 2131165248;

    // info screen
    public static final int info_screen_shareButtonText = 2131165275;
    /**
     * Lower than the line above even though declared later; declaration order carries no meaning
     * here.
     */
    public static final int info_screen_send_feedback = 2131165274;

    public static final int info_screen_about_tab = 2131165271;
    public static final int info_screen_about_credits = 2131165270;
    public static final int info_screen_about_version = 2131165272;
    public static final int info_screen_moreAppsButton = 2131165273;

    public static final int info_screen_upgrade = 2131165276;
    public static final int info_screen_upgrade_ad_description = 2131165277;

    public static final int privacy_dialog_accept = 2131165249;
    public static final int privacy_dialog_exit = 2131165250;
    public static final int privacy_dialog_message1 = 2131165252;
    public static final int privacy_dialog_message2 = 2131165253;
    /**
     * The link id lies between accept/exit and message1 by value despite being declared after the
     * messages.
     */
    public static final int privacy_dialog_link = 2131165251;
    public static final int privacy_dialog_title = 2131165254;

    /**
     * Separate from feedback_intent_email_subject_app_feedback, which has its own value.
     */
    public static final int email_subject_app_feedback = 2131165299;

    /**
     * Written in hex unlike the rest; the language treats both forms as the same int.
     */
    public static final int permission_manager_ask_again = 0x7f070061;
    public static final int permission_manager_settings = 0x7f070062;
}
