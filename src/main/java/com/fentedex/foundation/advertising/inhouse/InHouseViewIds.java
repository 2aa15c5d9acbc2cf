/*
 * Maps view names to fixed int constants; every value is distinct, but declaration order does not
 * follow numeric order.
 */
package com.fentedex.foundation.advertising.inhouse;

public final class InHouseViewIds {
    public static final int adjust_width = 2131492912;
    public static final int icon_only = 2131492918;
    public static final int wide = 2131492920;
    /**
     * The four cross_promotion values are consecutive, one apart in declaration order.
     */
    public static final int cross_promotion_background = 2131493044;
    public static final int cross_promotion_left_image = 2131493045;
    public static final int cross_promotion_app_name = 2131493046;
    public static final int cross_promotion_install_view = 2131493047;
    public static final int adjust_height = 2131492911;
    public static final int none = 2131492890;
    public static final int standard = 2131492919;
    public static final int auto = 2131492921;
    public static final int dark = 2131492922;
    public static final int light = 2131492923;
}
