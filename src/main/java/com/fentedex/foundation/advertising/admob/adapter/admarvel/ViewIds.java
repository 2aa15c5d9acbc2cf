/*
 * Holds named int constants with no logic. The declaration order does not follow the numeric
 * order, and each name has its own value.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class ViewIds {
    public static final int adjust_height = 0x7f0c002f;
    public static final int adjust_width = 0x7f0c0030;
    public static final int auto = 0x7f0c0039;
    public static final int dark = 0x7f0c003a;
    public static final int icon_only = 0x7f0c0036;
    public static final int none = 0x7f0c001a;
    public static final int standard = 0x7f0c0037;
    public static final int wide = 0x7f0c0038;
    public static final int item_touch_helper_previous_elevation = 0x7f0c0009;
    public static final int light = 0x7f0c003b;
}
