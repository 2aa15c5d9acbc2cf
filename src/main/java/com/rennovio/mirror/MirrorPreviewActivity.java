/*
 * Mirror camera screen that adds a "light" mode, a color effects menu, an appearance review button
 * and auto-fading controls on top of CameraActivity. Light mode flips lightOn and shows or hides a
 * set of frame views. With the new style it also moves viewStateManager between LIGHT_ON and
 * NORMAL. configureButtonStates registers what each LightMode does to which buttons, so later
 * setState calls only name a mode. onPreviewStarted and onPreviewStopped are reached from single
 * and double taps on the preview; uiHidden decides whether touched controls fade out.
 * onCameraClose turns the light off during a capture, and toggleFreeze turns it back on
 * afterwards.
 */
package com.rennovio.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.SelectableListAdapter;
import com.rennovio.mirror.device.views.FadeAnimator;
import com.rennovio.mirror.device.views.FadeInAnimator;
import com.rennovio.mirror.device.views.FadeOutAnimator;
import com.rennovio.mirror.device.views.HideViews;
import com.rennovio.mirror.device.views.ShowViews;
import com.rennovio.mirror.device.views.ViewDisabler;
import com.rennovio.mirror.device.views.ViewEnabler;
import com.rennovio.mirror.device.views.ViewFader;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;

import java.util.List;

public abstract class MirrorPreviewActivity extends CameraActivity {

    /**
     * Seven frame views shown together while the light is on; any of them can be absent from the
     * layout.
     */
    @Bind({R.id.light_frame, R.id.light_frame_bottom1, R.id.light_frame_bottom2, R.id.light_frame_left, R.id.light_frame_right, R.id.light_frame_top, R.id.light_frame_inner})
    protected List<View> lightFrameView;

    @Bind(R.id.light_button)
    protected ImageButton lightButton;

    @Bind(R.id.effects_button)
    protected ImageButton effectsButton;

    @Bind(R.id.sw_zoom_button)
    protected ImageButton swZoomButton;

    @Bind(R.id.hamburger_button)
    protected View hamburgerButton;

    @Bind(R.id.hamburger_background)
    protected View hamburgerBackground;

    @Bind(R.id.appearance_review_button)
    protected ImageButton appearanceViewButton;

    @Bind(R.id.buttons_backdrop)
    protected ImageView buttonsBackdrop;

    @Bind(R.id.freeze_button_container)
    protected FrameLayout freezeButtonContainer;

    @Bind(R.id.appearance_button_container)
    protected FrameLayout appearanceButtonContainer;

    /**
     * True while the light frames are showing. Every change goes through setAdsVisible, which
     * flips it.
     */
    protected boolean lightOn = false;
    /**
     * Set when the light is switched off because a capture started; toggleFreeze uses it to switch
     * the light back on once capturing ends.
     */
    protected boolean lightRestorePending = false;

    /**
     * True while the controls are faded out; fadeOutView only animates in this state.
     */
    private boolean uiHidden;

    /**
     * Position in the preview's color effect list of the last effect chosen. It starts at 0, so
     * the first entry is preselected until the user picks another.
     */
    int effectIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks views up in
        // it.
        setContentView(FeatureFlags.getInstance().getMainLayoutRes());
        ButterKnife.bind(this);
    }

    @Override
    protected void onPreviewStarted() {
        // A tap while hidden brings the controls back and re-enables them.
        if (uiHidden) {
            uiHidden = false;
            viewStateManager.setState(LightMode.NORMAL);
            viewStateManager.enableCurrentViews();
        } else if (FeatureFlags.getInstance().isClassic()) {
            uiHidden = true;
            viewStateManager.setState(LightMode.HIDDEN);
        }
    }

    @Override
    protected void onPreviewStopped() {
        // Clicking the button in code runs its bound listener, so a double tap toggles the light
        // exactly as a real tap would.
        lightButton.performClick();
    }

    @Override
    protected void onZoomBarChanged(SeekBar seekBar) {
        super.onZoomBarChanged(seekBar);
        fadeOutView(seekBar);
    }

    @Override
    protected void onZoomProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A user drag zooms directly. Changes set in code, such as the gesture listener's
        // setProgress calls, arrive with fromUser false and only fade the bar.
        if (fromUser) {
            preview.setZoom(progress);
        } else {
            fadeOutView(seekBar);
        }
    }

    @Override
    protected void onExposureBarChanged(SeekBar seekBar) {
        super.onExposureBarChanged(seekBar);
        fadeOutView(seekBar);
    }

    @Override
    protected void onExposureProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Same split as zoom: user drags set the exposure, and changes made in code only fade the
        // bar.
        if (fromUser) {
            preview.setExposureProgress(progress);
        } else {
            fadeOutView(seekBar);
        }
    }

    @OnClick(R.id.appearance_review_button)
    public void onAppearanceReviewClick() {
        // Records the review before opening the review screen.
        MirrorApp.loadPackageInfo().recordAppearanceReview();

        Intent intent = new Intent(this, AppearanceReviewActivity.class);
        IntentUtils.startIntent(this, intent);
    }

    @OnClick(R.id.light_button)
    public void onLightClick(View view) {
        // Passing false means that turning the light off also resets the view state to NORMAL.
        setAdsVisible(false);

        fadeOutView(view);
    }

    @OnClick(R.id.effects_button)
    public void onEffectsClick(View view) {
        // Opens the popup first, then fades the button and logs that the menu was opened, even
        // when no popup was shown.
        markStarted();
        fadeOutView(view);
        MirrorApp.getAnalytics().logEvent(AnalyticsEvents.EFFECTS_OPENED);
    }

    private void markStarted() {
        List<String> colorEffects = preview.getColorEffects();
        // No effects means no popup at all.
        if (colorEffects.isEmpty()) {
            return;
        }
        int itemsSize = colorEffects.size();
        String[] items = new String[itemsSize];
        for (int i = 0; i < itemsSize; i++) {
            String item = colorEffects.get(i);
            items[i] = capitalize(item);
        }
        final SelectableListAdapter adapter = new SelectableListAdapter(this, items);
        // The bounds check keeps a stale index from a different effect list from selecting past
        // its end. The selection is matched by the capitalized label.
        if (effectIndex >= 0 && effectIndex < items.length) {
            adapter.setSelectedItem(items[effectIndex]);
        }
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setModal(true);
        popupWindow.setAnchorView(effectsButton);
        popupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.overflow_width));
        // The popup sits 10 pixels below the effects button it is anchored to.
        popupWindow.setVerticalOffset(10);
        popupWindow.setAdapter(adapter);
        // The listener gets the original list, not the capitalized labels, so the preview receives
        // the effect names it reported.
        popupWindow.setOnItemClickListener(new EffectsItemClickListener(this, colorEffects, popupWindow));
        popupWindow.show();
    }

    private String capitalize(String item) {
        // Upper-cases only the first character, so "sepia" becomes "Sepia". Each name needs at
        // least one character.
        return item.substring(0, 1).toUpperCase() + item.substring(1);
    }

    @Override
    protected void toggleFreeze() {
        super.toggleFreeze();
        // Turns the light back on only after the freeze has actually ended and an earlier capture
        // had turned it off. Trace: light on, onCameraClose during capture sets pending and turns
        // the light off; here capturing is false, so pending clears and lightOn flips back to
        // true.
        if (!preview.isCapturing() && lightRestorePending) {
            lightRestorePending = false;
            setAdsVisible(true);
        }
    }


    private void setAdsVisible(boolean preserveState) {
        // Flips the light rather than setting it, so every caller must know the current state.
        // Despite the name, this toggles the light frames, not ads.
        lightOn = !lightOn;

        updateLightFrames(preserveState);

        // Only switching the light on is logged.
        if (lightOn) {
            MirrorApp.getAnalytics().logEvent(AnalyticsEvents.LIGHT_TURNED_ON);
        }
    }

    /**
     * preserveState matters only when switching off. With true, as during a capture, the view
     * state is left alone instead of returning to NORMAL.
     */
    private void updateLightFrames(boolean preserveState) {
        for (View view : lightFrameView) {
            if (view != null) {
                view.setVisibility(lightOn ? View.VISIBLE : View.GONE);
            }
        }
        if (lightOn) {
            lightButton.setImageResource(FeatureFlags.getInstance().getBulbOnIconRes());
            if (FeatureFlags.getInstance().hasNewStyle()) {
                viewStateManager.setState(LightMode.LIGHT_ON);
            }
        } else {
            lightButton.setImageResource(FeatureFlags.getInstance().getBulbIconRes());
            if (FeatureFlags.getInstance().hasNewStyle() && !preserveState) {
                viewStateManager.setState(LightMode.NORMAL);
                viewStateManager.enableCurrentViews();
            }
        }
    }

    private void fadeOutView(View view) {
        if (uiHidden) {
            // Fades from full to 10% opacity over 1200 ms after a 500 ms delay. Fill-after keeps
            // the view faded when the animation ends.
            AlphaAnimation animation = new AlphaAnimation(1f, 0.1f);
            animation.setDuration(1200);
            animation.setStartOffset(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    @Override
    protected void resumePreview() {
        super.resumePreview();
        // Reapplies the frames and icon for the current lightOn after the preview resumes; false
        // allows the state to return to NORMAL when the light is off.
        updateLightFrames(false);
    }

    @Override
    public void onCameraClose() {
        super.onCameraClose();

        if (preview.isCapturing() && lightOn) {
            //  turn the light off while the preview is busy; it is restored in toggleFreeze()
            lightRestorePending = true;
            // True keeps the current view state while the light goes off, so the capture's own
            // state is not replaced by NORMAL.
            setAdsVisible(true);
        }
    }

    @Override
    protected void configureButtonStates() {
        super.configureButtonStates();

        // The subset that the legacy layout also fades when entering NORMAL and HIDDEN.
        View[] classicViews = {
                infoButton,
                lightButton,
                galleryButton,
                swZoomButton
        };

        // Every control that hides, fades and is enabled or disabled with the mode. The seek bars
        // and hamburger views are in this list but not in classicViews.
        View[] hideViews = {
                infoButton,
                lightButton,
                galleryButton,
                swZoomButton,
                exposureBar,
                zoomBar,
                hamburgerButton,
                hamburgerBackground
        };

        // Handlers are registered per LightMode, and several can go to one mode. NORMAL shows,
        // fades in, and enables or disables these views; FROZEN hides them; HIDDEN fades them out.
        viewStateManager.register(LightMode.NORMAL, new ShowViews(hideViews));
        viewStateManager.register(LightMode.NORMAL, new FadeInAnimator(hideViews));
        if (FeatureFlags.getInstance().isLegacyLayout()) {
            viewStateManager.register(LightMode.NORMAL, new ViewFader(classicViews));
        }
        viewStateManager.register(LightMode.NORMAL, new ViewEnabler(hideViews));
        viewStateManager.register(LightMode.NORMAL, new ViewDisabler(hideViews));
        viewStateManager.register(LightMode.FROZEN, new HideViews(hideViews));
        viewStateManager.register(LightMode.HIDDEN, new FadeOutAnimator(hideViews));
        if (FeatureFlags.getInstance().isLegacyLayout()) {
            viewStateManager.register(LightMode.HIDDEN, new ViewFader(classicViews));
        }

        //  handle color_effects
        if (preview.isOpened() && preview.supportsColorEffects()) {
            List<String> colorEffects = preview.getColorEffects();
            // The button is skipped only when the list is exactly one "none" entry, in any case.
            // For example ["NONE"] is skipped, while ["none", "mono"] shows the button.
            if (colorEffects.size() != 1 || !"none".equalsIgnoreCase(colorEffects.get(0))) {
                //  only handle when some effects are supported
                if (effectsButton != null) {
                    effectsButton.setVisibility(View.VISIBLE);
                    viewStateManager.register(LightMode.NORMAL, new ShowViews(effectsButton));
                    viewStateManager.register(LightMode.NORMAL, new FadeInAnimator(effectsButton));
                    viewStateManager.register(LightMode.NORMAL, new ViewFader(effectsButton));
                    viewStateManager.register(LightMode.NORMAL, new ViewEnabler(effectsButton));
                    viewStateManager.register(LightMode.NORMAL, new ViewDisabler(effectsButton));
                    viewStateManager.register(LightMode.FROZEN, new HideViews(new View[]{effectsButton}));
                    viewStateManager.register(LightMode.HIDDEN, new FadeOutAnimator(effectsButton));
                    viewStateManager.register(LightMode.HIDDEN, new ViewFader(effectsButton));
                }
            }
        }

        if (FeatureFlags.getInstance().hasNewStyle()) {
            // With the new style, LIGHT_ON dims the two bars and the hamburger button from full to
            // half opacity in 200 ms and hides its background; NORMAL fades them back to full.
            viewStateManager.register(LightMode.LIGHT_ON, new FadeAnimator(1.f, 0.5f, 200L, exposureBar, zoomBar, hamburgerButton));
            viewStateManager.register(LightMode.LIGHT_ON, new HideViews(new View[]{hamburgerBackground}));
            viewStateManager.register(LightMode.NORMAL, new FadeAnimator(0.5f, 1.f, 200L, exposureBar, zoomBar, hamburgerButton));
        }

        if (FeatureFlags.getInstance().hasAppearanceReview()) {
            appearanceViewButton.setVisibility(View.VISIBLE);
            buttonsBackdrop.setVisibility(View.VISIBLE);
            viewStateManager.register(LightMode.NORMAL, new ShowViews(appearanceViewButton, buttonsBackdrop, freezeButtonContainer, appearanceButtonContainer));
            // FROZEN hides the review button, backdrop and its container but not the freeze button
            // container, which stays usable while frozen.
            viewStateManager.register(LightMode.FROZEN, new HideViews(false, new View[]{appearanceViewButton, buttonsBackdrop, appearanceButtonContainer}));
        } else {
            // Without appearance review, only the freeze container is shown in NORMAL, and the
            // backdrop is removed from the layout.
            if (freezeButtonContainer != null) {
                //  layer shadow behind the freeze button
                freezeButtonContainer.setBackgroundResource(R.drawable.button_shadow);
                viewStateManager.register(LightMode.NORMAL, new ShowViews(freezeButtonContainer));
            }
            if (buttonsBackdrop != null) {
                buttonsBackdrop.setVisibility(View.GONE);
            }
        }
    }
}
