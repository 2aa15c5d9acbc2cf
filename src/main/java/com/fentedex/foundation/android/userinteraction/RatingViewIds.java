/*
 * View ids that RatingActivity looks up for the popup's top spacer, content container, prompt text
 * and yes, no and feedback buttons, plus privacy policy title and link ids.
 */
package com.fentedex.foundation.android.userinteraction;

public final class RatingViewIds {
    public static final int privacy_policy_link = 2131493099;
    public static final int privacy_policy_title = 2131493098;
    public static final int rating_btn_rating_feedback = 2131493042;
    public static final int rating_btn_rating_no = 2131493043;
    public static final int rating_btn_rating_yes = 2131493041;
    public static final int rating_layout_hollow_space = 2131493038;
    public static final int rating_main_popup_content = 2131493040;
    public static final int rating_text_rating_prompt = 2131493039;
}
