/*
 * Holds int constants named after view ids, with no behavior; as compile-time constants they are
 * inlined into callers, and they are listed in name order rather than numeric order.
 */
package com.fentedex.foundation.advertising.amazon;

public final class IdResourceIds {
    public static final int adjust_height = 2131492911;
    public static final int adjust_width = 2131492912;
    public static final int auto = 2131492921;
    public static final int dark = 2131492922;
    public static final int icon_only = 2131492918;
    public static final int item_touch_helper_previous_elevation = 2131492873;
    public static final int light = 2131492923;
    public static final int none = 2131492890;
    public static final int standard = 2131492919;
    public static final int wide = 2131492920;
}
