/*
 * Integer resource ids read as LinearLayout weights through createWeightedParams, with separate
 * landscape and portrait values for the feedback and rating screens.
 */
package com.fentedex.foundation.android.userinteraction;

public final class LayoutWeightResources {
    public static final int feedback_layout_list_content_weight = 2131558403;
    public static final int feedback_layout_list_title_weight = 2131558404;
    public static final int feedback_layout_top_space_weight_land = 2131558405;
    public static final int feedback_layout_top_space_weight_port = 2131558406;
    public static final int feedback_layout_weight_land = 2131558407;
    public static final int feedback_layout_weight_port = 2131558408;
    /**
     * RatingActivity.updateLayout uses the rating top-space and layout weights for its spacer and
     * content, picking the _land or _port value by orientation.
     */
    public static final int rating_layout_list_content_weight = 2131558410;
    public static final int rating_layout_list_title_weight = 2131558411;
    public static final int rating_layout_top_space_weight_land = 2131558412;
    public static final int rating_layout_top_space_weight_port = 2131558413;
    public static final int rating_layout_weight_land = 2131558414;
    public static final int rating_layout_weight_port = 2131558415;
}
