/*
 * Int string identifiers. The common_google_ entries are compile-time constants, while the
 * cross_promotion_ entries are blank finals set in the static initializer. CrossPromotionApp takes
 * one cross_promotion_ name per app, and CrossPromotionBannerView puts
 * cross_promotion_install_text on the install label.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class StringIds {
    /**
     * The common_ entries run consecutively from 2131165203 to 2131165219, in the same order as
     * they are listed.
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
    /**
     * These have no initializer here, so they are not constant expressions and cannot be case
     * labels in a switch.
     */
    public static final int cross_promotion_calcplus;
    public static final int cross_promotion_calcu;
    public static final int cross_promotion_converter;
    public static final int cross_promotion_fraction;
    public static final int cross_promotion_install_text;
    public static final int cross_promotion_mirror;
    public static final int cross_promotion_period;

    // Assigned here so these ids are not inlined as compile-time constants
    static {
        cross_promotion_calcplus = 2131165260;
        cross_promotion_calcu = 2131165261;
        cross_promotion_converter = 2131165262;
        cross_promotion_fraction = 2131165263;
        // cross_promotion_install_text is 2131165220, right after the common_ block, while the app
        // names range from 2131165260 up to 2131165300.
        cross_promotion_install_text = 2131165220;
        cross_promotion_mirror = 2131165264;
        cross_promotion_period = 2131165300;
    }
}
