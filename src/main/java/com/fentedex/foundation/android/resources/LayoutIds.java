/*
 * Holds fixed int ids for layout resources as compile-time constants, which Java inlines into
 * callers, so changing a value needs callers recompiled.
 */
package com.fentedex.foundation.android.resources;

public final class LayoutIds
{
    public static final int about_card_layout = 0x7f03001b;
    public static final int activity_rating = 0x7f030023;
    public static final int cross_promotion_layout = 0x7f030026;
    public static final int info_view_layout = 0x7f03002f;
    public static final int item_app = 0x7f030030;
    public static final int upgrade_banner_layout = 0x7f03004c;
    public static final int privacy_policy_dialog = 0x7f030042;
    public static final int promoted_apps_view = 0x7f030043;
}
