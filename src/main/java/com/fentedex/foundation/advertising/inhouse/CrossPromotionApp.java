/*
 * Lists the apps the in-house banner can promote, each with a package id and the resource ids that
 * style its banner. CrossPromotionBannerView reads the name, image and three color ids.
 * CrossPromotionClickListener uses appId to build the Google Play link and the click event. Every
 * field is public final, so a constant's data cannot change after the enum is initialized.
 */
package com.fentedex.foundation.advertising.inhouse;

public enum CrossPromotionApp {
    /**
     * The first four apps share one look, with gray background, white name text and blue install
     * text; only the name string and the left image differ.
     */
    CALCU("com.candl.athena",
            StringIds.cross_promotion_calcu,
            InHouseDrawableIds.cross_promotion_calcu_left,
            ColorIds.cross_promotion_gray_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_blue_text_color),

    FRACTION("com.fentedex.calculator.freefraction",
            StringIds.cross_promotion_fraction,
            InHouseDrawableIds.cross_promotion_fraction_left,
            ColorIds.cross_promotion_gray_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_blue_text_color),

    CALC_PLUS("com.fentedex.calculator.freedecimal",
            StringIds.cross_promotion_calcplus,
            InHouseDrawableIds.cross_promotion_calcplus_left,
            ColorIds.cross_promotion_gray_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_blue_text_color),

    CURRENCY_CONVERTER("com.fentedex.currencyconverter",
            StringIds.cross_promotion_converter,
            InHouseDrawableIds.cross_promotion_currency_left,
            ColorIds.cross_promotion_gray_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_blue_text_color),

    /**
     * MIRROR and PERIOD_CALENDAR each use their own background and install-text colors but keep
     * the shared white name text.
     */
    MIRROR("com.rennovio.mirror.free",
            StringIds.cross_promotion_mirror,
            InHouseDrawableIds.cross_promotion_mirror_left,
            ColorIds.cross_promotion_mirror_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_mirror_text_color),

    PERIOD_CALENDAR("com.lbrc.PeriodCalendar",
            StringIds.cross_promotion_period,
            InHouseDrawableIds.cross_promotion_period_left,
            ColorIds.cross_promotion_period_background_color,
            ColorIds.cross_promotion_white_text_color,
            ColorIds.cross_promotion_period_text_color);

    /**
     * Argument order is app id, name string, left image, background color, name text color,
     * install text color. The last three are all color ids, so swapping them still compiles but
     * mixes up the banner's colors.
     */
    CrossPromotionApp(String appId, int appNameResId, int leftImageResId, int backgroundColorResId, int textColorResId, int installColorId) {
        this.appId = appId;
        this.appNameResId = appNameResId;
        this.leftImageResId = leftImageResId;
        this.backgroundColorResId = backgroundColorResId;
        this.textColorResId = textColorResId;
        this.installColorId = installColorId;
    }

    /**
     * Package name opened in Google Play on click and recorded in the click event.
     */
    public final String appId;
    public final int appNameResId;
    public final int leftImageResId;
    public final int backgroundColorResId;
    public final int textColorResId;
    public final int installColorId;
}
