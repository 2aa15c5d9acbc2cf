/*
 * Int color identifiers, including those for the cross-promotion banner. CrossPromotionApp stores
 * one set of cross_promotion_ colors per app, and CrossPromotionBannerView resolves them through
 * Resources.getColor. The common_google_signin_ entries are plain constants. The cross_promotion_
 * entries get their values when ColorIds is initialized, at the latest when CrossPromotionApp's
 * constants are built.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class ColorIds {
    /**
     * The _text_dark, _text_light and _tint entries sit at 2131361912 to 2131361914, apart from
     * their _default, _disabled, _focused and _pressed entries at 2131361815 to 2131361822.
     */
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
    /**
     * These seven are blank finals, so they are not constant expressions; they cannot serve as
     * switch case labels, and reading one forces ColorIds to initialize first.
     */
    public static final int cross_promotion_blue_text_color;
    public static final int cross_promotion_gray_background_color;
    public static final int cross_promotion_mirror_background_color;
    public static final int cross_promotion_mirror_text_color;
    public static final int cross_promotion_period_background_color;
    public static final int cross_promotion_period_text_color;
    public static final int cross_promotion_white_text_color;

    // Assigned here so these ids are not inlined as compile-time constants
    static {
        cross_promotion_blue_text_color = 2131361823;
        cross_promotion_gray_background_color = 2131361824;
        cross_promotion_mirror_background_color = 2131361825;
        cross_promotion_mirror_text_color = 2131361826;
        cross_promotion_period_background_color = 2131361827;
        cross_promotion_period_text_color = 2131361828;
        cross_promotion_white_text_color = 2131361829;
    }
}
