package com.fentedex.foundation.advertising.admarvel;

import com.fentedex.foundation.advertising.amazon.IdResourceIds;

/**
 * Each constant is copied from the id constants of the Amazon package, which hold the same
 * library ids. Code can then refer to the ids through this class.
 */
public final class AdMarvelResourceIds {
    public static final int none = IdResourceIds.none;
    public static final int item_touch_helper_previous_elevation = IdResourceIds.item_touch_helper_previous_elevation;
    public static final int adjust_height = IdResourceIds.adjust_height;
    public static final int adjust_width = IdResourceIds.adjust_width;
    public static final int icon_only = IdResourceIds.icon_only;
    public static final int standard = IdResourceIds.standard;
    public static final int wide = IdResourceIds.wide;
    public static final int auto = IdResourceIds.auto;
    public static final int dark = IdResourceIds.dark;
    public static final int light = IdResourceIds.light;
}
