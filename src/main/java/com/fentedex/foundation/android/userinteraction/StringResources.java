/*
 * String resource ids. RatingActivity swaps three sets of prompt message and button texts as its
 * state changes, and PermissionRequester labels its rationale button with the ask-again string;
 * the remaining ids name feedback email subjects and privacy dialog texts.
 */
package com.fentedex.foundation.android.userinteraction;

public final class StringResources {
    public static final int email_subject_app_feedback = 2131165299;
    public static final int feedback_intent_email_subject_app_feedback = 2131165237;
    public static final int feedback_intent_email_subject_app_problem = 2131165238;
    public static final int feedback_intent_email_subject_app_suggestion = 2131165239;
    /**
     * The negative_rate_* set shows after the first no; its ok text goes on the yes button and its
     * no text on the no button.
     */
    public static final int negative_rate_message = 2131165240;
    public static final int negative_rate_no_btn_text = 2131165241;
    public static final int negative_rate_ok_btn_text = 2131165242;
    public static final int permission_manager_ask_again = 2131165281;
    public static final int permission_manager_settings = 2131165282;
    public static final int positive_rate_message = 2131165243;
    public static final int positive_rate_no_btn_text = 2131165244;
    public static final int positive_rate_ok_btn_text = 2131165245;
    public static final int privacy_dialog_accept = 2131165249;
    public static final int privacy_dialog_exit = 2131165250;
    public static final int privacy_dialog_link = 2131165251;
    public static final int privacy_dialog_message1 = 2131165252;
    public static final int privacy_dialog_message2 = 2131165253;
    public static final int privacy_dialog_title = 2131165254;
    /**
     * The rating_* set is the initial prompt that onCreate sets.
     */
    public static final int rating_dialog_message = 2131165246;
    public static final int rating_negative_btn_text = 2131165247;
    public static final int rating_positive_btn_text = 2131165248;
}
