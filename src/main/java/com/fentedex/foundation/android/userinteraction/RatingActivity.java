/*
 * Shows the rating prompt as a two-step exchange: the first yes or no swaps the texts and moves
 * the state to Positive or Negative, and the second press opens the store, sends a feedback email
 * or closes with a dismiss event. launchIfEligible is the entry point; it copies RatingPolicy
 * options into extras that onCreate reads back. Layout weights follow orientation, and the prompt
 * and button texts share one size computed by autoSizeTexts.
 */
package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.android.util.ViewUtils;
import com.fentedex.foundation.platform.PlatformSpecific;

public class RatingActivity extends BaseRatingActivity {
    private UsageLogger analytics;
    private String feedbackEmail;
    private RelativeLayout hollowSpaceLayout;
    private RatingState state = RatingState.Initial;
    private Intent storeIntent;

    public static boolean launchIfEligible(Activity activity, int requestCode, RatingPolicy policy) {
        if (!policy.shouldShow()) {
            return false;
        }
        // Marked as shown before launching, so isPromptAllowed refuses every later attempt.
        policy.conditions.markRatingScreenShown();
        Intent intent = new Intent(activity, RatingActivity.class);
        intent.putExtra("feedback_email", policy.feedbackEmail);
        intent.putExtra("store_intent", policy.storeIntent);
        intent.putExtra("style_id", policy.styleId);
        intent.putExtra("show_titlebar", policy.showTitleBar);
        IntentUtils.startIntentForResult(activity, intent, requestCode);
        // The slide-up entry pairs with the slide-down exit in BaseRatingActivity.finish.
        activity.overridePendingTransition(AnimResources.rating_anim_show_slide_up, 0);
        return true;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.feedbackEmail = intent.getStringExtra("feedback_email");
        this.storeIntent = (Intent) intent.getParcelableExtra("store_intent");
        // Falls back to -1 when absent; the value becomes the theme used to inflate the layout.
        int styleId = intent.getIntExtra("style_id", -1);
        if (!intent.getBooleanExtra("show_titlebar", false)) {
            Window window = getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // 1024 is FLAG_FULLSCREEN, hiding the status bar unless a title bar was requested.
            attrs.flags |= 1024;
            window.setAttributes(attrs);
        }
        View v = LayoutInflater.from(new ContextThemeWrapper(this, styleId)).inflate(LayoutRes.activity_rating, null);
        setContentView(v);
        // Analytics comes from the platform storage object; the click handlers log through it.
        this.analytics = PlatformSpecific.getInstance().getStorage();
        this.hollowSpaceLayout = (RelativeLayout) findViewById(RatingViewIds.rating_layout_hollow_space);
        this.contentLayout = (LinearLayout) findViewById(RatingViewIds.rating_main_popup_content);
        // autoSizeTexts only sizes views already registered when it runs; registration happens
        // below, after the texts are set.
        ViewUtils.runAfterLayout(this.contentLayout, new LayoutRefresher(this));
        // The spacer and content fields must be assigned above, since updateLayout sets their
        // layout params.
        updateLayout();
        setPromptTexts(getString(StringResources.rating_dialog_message), getString(StringResources.rating_positive_btn_text), getString(StringResources.rating_negative_btn_text));
        TextView feedbackBtn = (TextView) findViewById(RatingViewIds.rating_btn_rating_feedback);
        // 8 is View.GONE; this code sets no listener on the feedback button.
        feedbackBtn.setVisibility(8);
        // Yes and no are primary, so their fit decides the size; the prompt only takes that size.
        registerTextViews(new int[]{RatingViewIds.rating_btn_rating_no, RatingViewIds.rating_btn_rating_yes}, new int[]{RatingViewIds.rating_text_rating_prompt});
        // A floor of 20% of screen height, e.g. a 1920px tall screen gives a 384px minimum.
        findViewById(RatingViewIds.rating_text_rating_prompt).setMinimumHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.2d));
    }

    @Override // com.fentedex.foundation.android.userinteraction.BaseRatingActivity
    protected void updateLayout() {
        LinearLayout.LayoutParams contentParams;
        // Each orientation has its own weight pair for the top spacer and the content, read as
        // integer resources.
        if (isLandscape()) {
            LinearLayout.LayoutParams hollowSpaceParams = createWeightedParams(LayoutWeightResources.rating_layout_top_space_weight_land);
            this.hollowSpaceLayout.setLayoutParams(hollowSpaceParams);
            contentParams = createWeightedParams(LayoutWeightResources.rating_layout_weight_land);
        } else {
            LinearLayout.LayoutParams hollowSpaceParams2 = createWeightedParams(LayoutWeightResources.rating_layout_top_space_weight_port);
            this.hollowSpaceLayout.setLayoutParams(hollowSpaceParams2);
            contentParams = createWeightedParams(LayoutWeightResources.rating_layout_weight_port);
        }
        this.contentLayout.setLayoutParams(contentParams);
    }

    private void setPromptTexts(String message, String btnText1, String btnText2) {
        TextView ratingTextView = (TextView) findViewById(RatingViewIds.rating_text_rating_prompt);
        ratingTextView.setText(message);
        TextView positiveBtn = (TextView) findViewById(RatingViewIds.rating_btn_rating_yes);
        positiveBtn.setText(btnText1);
        TextView negativeBtn = (TextView) findViewById(RatingViewIds.rating_btn_rating_no);
        negativeBtn.setText(btnText2);
    }

    /**
     * Finishes first, so the email app opens over the screen beneath; the result stays as onClick
     * set it.
     */
    private void openFeedback() {
        finish();
        this.analytics.logEvent(RatingEvents.shareFeedback);
        IntentUtils.sendFeedbackEmail(this, this.feedbackEmail);
    }

    private void openStore() {
        setResult(-1);
        finish();
        // When no activity resolves the store intent, the screen closes with nothing logged or
        // launched.
        if (IntentUtils.canResolveIntent(this, this.storeIntent)) {
            this.analytics.logEvent(RatingEvents.rate);
            IntentUtils.startIntent(this, this.storeIntent);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Set before branching, so every button press reports RESULT_OK (-1), dismissals included;
        // only back press reports cancelled.
        setResult(-1);
        if (view.getId() == RatingViewIds.rating_btn_rating_yes) {
            // Yes: Initial shows the positive texts, Positive opens the store, and Negative sends
            // feedback.
            if (this.state == RatingState.Initial) {
                setPromptTexts(getString(StringResources.positive_rate_message), getString(StringResources.positive_rate_ok_btn_text), getString(StringResources.positive_rate_no_btn_text));
                this.state = RatingState.Positive;
                return;
            } else if (this.state == RatingState.Positive) {
                openStore();
                return;
            } else {
                openFeedback();
                return;
            }
        }
        if (view.getId() == RatingViewIds.rating_btn_rating_no) {
            if (this.state == RatingState.Initial) {
                setPromptTexts(getString(StringResources.negative_rate_message), getString(StringResources.negative_rate_ok_btn_text), getString(StringResources.negative_rate_no_btn_text));
                this.state = RatingState.Negative;
                return;
            }
            // No in a second state logs which offer was declined, then closes.
            if (this.state == RatingState.Negative) {
                this.analytics.logEvent(RatingEvents.dismissShareFeedback);
            } else if (this.state == RatingState.Positive) {
                this.analytics.logEvent(RatingEvents.dismissRate);
            }
            finish();
            return;
        }
        if (view.getId() == RatingViewIds.rating_btn_rating_feedback) {
            openFeedback();
        }
    }
}
