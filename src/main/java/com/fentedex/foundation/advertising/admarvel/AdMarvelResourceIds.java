package com.fentedex.foundation.advertising.admarvel;

/**
 * Each constant is copied from the generated R class when this class initializes. Code can then
 * refer to the ids through this class.
 */
public final class AdMarvelResourceIds {
    public static final int none = R.id.none;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    public static final int icon_only = R.id.icon_only;
    public static final int standard = R.id.standard;
    public static final int wide = R.id.wide;
    public static final int auto = R.id.auto;
    public static final int dark = R.id.dark;
    public static final int light = R.id.light;
}
