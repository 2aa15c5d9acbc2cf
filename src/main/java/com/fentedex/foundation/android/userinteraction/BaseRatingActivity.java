/*
 * Base for the rating screen: subclasses register text views, which get the activity as their
 * click listener, and autoSizeTexts gives them one shared size. Back press reports a cancelled
 * result (0 is RESULT_CANCELED), and every finish plays the slide-down exit animation.
 * updateLayout is the subclass hook for the layout that depends on orientation.
 */
package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.foundation.android.util.DeviceUtils;
import com.fentedex.foundation.android.util.TextAutoSizer;
import com.fentedex.foundation.android.util.TextScaleConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseRatingActivity extends Activity implements View.OnClickListener {
    protected LinearLayout contentLayout;
    private Set<TextView> primaryTextViews = new HashSet<>();
    private Set<TextView> secondaryTextViews = new HashSet<>();
    private TextScaleConfig textUnit = TextScaleConfig.SCALE_04_FORCE_WRAP;

    protected abstract void updateLayout();

    @Override // android.app.Activity
    public void onBackPressed() {
        setResult(0);
        finish();
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Called right after super.finish() so it replaces the exit animation; 0 means no enter
        // animation for the activity underneath.
        overridePendingTransition(0, AnimResources.rating_anim_hide_slide_down);
    }

    // Applies the smallest fitting text size of the primary views to all registered views.
    protected void autoSizeTexts() {
        // The default size is the upper bound, e.g. a default of 18px with primary fits of 20px
        // and 14px gives 14px for all; with no primary views the default goes to the secondary
        // ones. Unit 0 is pixels, matching getDimension.
        float sizeForAll = getResources().getDimension(DimenResources.rating_default_text_size);
        for (TextView tv : this.primaryTextViews) {
            sizeForAll = Math.min(TextAutoSizer.autoSizeWithText(tv, tv.getText(), this.textUnit), sizeForAll);
        }
        for (TextView tv2 : this.primaryTextViews) {
            tv2.setTextSize(0, sizeForAll);
        }
        for (TextView tv3 : this.secondaryTextViews) {
            tv3.setTextSize(0, sizeForAll);
        }
    }

    protected LinearLayout.LayoutParams createWeightedParams(int weightRes) {
        // Width -1 is MATCH_PARENT and height 0 lets the integer weight resource alone divide the
        // vertical space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0, getResources().getInteger(weightRes));
        return params;
    }

    public boolean isLandscape() {
        return DeviceUtils.isLandscape(this);
    }

    /**
     * Views come from the current content view, so call after setContentView; the sets drop repeat
     * registrations.
     */
    protected void registerTextViews(int[] primaryTextViewIds, int[] secondaryTextViewIds) {
        this.primaryTextViews.addAll(findTextViews(primaryTextViewIds));
        this.secondaryTextViews.addAll(findTextViews(secondaryTextViewIds));
    }

    private List<TextView> findTextViews(int[] textViewIds) {
        List<TextView> textViews = new ArrayList<>();
        if (textViewIds != null) {
            for (int id : textViewIds) {
                TextView tv = (TextView) findViewById(id);
                textViews.add(tv);
                tv.setOnClickListener(this);
            }
        }
        return textViews;
    }
}
