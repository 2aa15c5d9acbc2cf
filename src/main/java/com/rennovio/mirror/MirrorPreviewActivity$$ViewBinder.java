/*
 * Connects MirrorPreviewActivity's view fields and click handlers to the inflated layout, after
 * the parent binder has handled the CameraActivity fields. Required views must exist; optional
 * ones may be absent, leaving their fields null, which is why the activity null-checks several of
 * them. unbind reverses this by clearing every field bound here, so the activity holds no views
 * once it is unbound.
 */
package com.rennovio.mirror;

import android.view.View;

import butterknife.ButterKnife;

public class MirrorPreviewActivity$$ViewBinder<T extends MirrorPreviewActivity> extends CameraActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the inherited fields are ready before any handler below can run.
    super.bind(finder, target, source);

    View view;
    // Required lookup: the layout must contain this view, and the message names the field and
    // method that need it.
    view = (View) finder.findRequiredView(source, R.id.light_button, "field 'lightButton' and method 'onLightClick'");
    target.lightButton = (android.widget.ImageButton) finder.castView(view, R.id.light_button, "field 'lightButton'");
    // The debouncing wrapper drops rapid repeat taps. A double tap on the preview also reaches
    // onLightClick through performClick on this listener.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onLightClick(v);
      }
    });
    // Optional lookup: a null result leaves effectsButton null, and the listener is attached only
    // when the view exists.
    view = (View) finder.findOptionalView(source, R.id.effects_button, null);
    target.effectsButton = (android.widget.ImageButton) finder.castView(view, R.id.effects_button, "field 'effectsButton'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onEffectsClick(v);
        }
      });
    }
    view = (View) finder.findOptionalView(source, R.id.sw_zoom_button, null);
    target.swZoomButton = (android.widget.ImageButton) finder.castView(view, R.id.sw_zoom_button, "field 'swZoomButton'");
    // These two are bound as plain Views without a cast and may be null.
    target.hamburgerButton = finder.findOptionalView(source, R.id.hamburger_button, null);
    target.hamburgerBackground = finder.findOptionalView(source, R.id.hamburger_background, null);
    view = (View) finder.findRequiredView(source, R.id.appearance_review_button, "field 'appearanceViewButton' and method 'onAppearanceReviewClick'");
    target.appearanceViewButton = (android.widget.ImageButton) finder.castView(view, R.id.appearance_review_button, "field 'appearanceViewButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onAppearanceReviewClick();
      }
    });
    view = (View) finder.findOptionalView(source, R.id.buttons_backdrop, null);
    target.buttonsBackdrop = (android.widget.ImageView) finder.castView(view, R.id.buttons_backdrop, "field 'buttonsBackdrop'");
    view = (View) finder.findOptionalView(source, R.id.freeze_button_container, null);
    target.freezeButtonContainer = (android.widget.FrameLayout) finder.castView(view, R.id.freeze_button_container, "field 'freezeButtonContainer'");
    view = (View) finder.findOptionalView(source, R.id.appearance_button_container, null);
    target.appearanceButtonContainer = (android.widget.FrameLayout) finder.castView(view, R.id.appearance_button_container, "field 'appearanceButtonContainer'");
    // All seven light frame parts go into one list. Any part may be missing, so the activity skips
    // null entries when it toggles them.
    target.lightFrameView = butterknife.ButterKnife.Finder.listOf(
        finder.findOptionalView(source, R.id.light_frame, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_bottom1, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_bottom2, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_left, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_right, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_top, "field 'lightFrameView'"), 
        finder.findOptionalView(source, R.id.light_frame_inner, "field 'lightFrameView'")
    );
  }

  public void unbind(T target) {
    // The parent's fields are cleared first, then this class's own ten fields.
    super.unbind(target);

    target.lightButton = null;
    target.effectsButton = null;
    target.swZoomButton = null;
    target.hamburgerButton = null;
    target.hamburgerBackground = null;
    target.appearanceViewButton = null;
    target.buttonsBackdrop = null;
    target.freezeButtonContainer = null;
    target.appearanceButtonContainer = null;
    target.lightFrameView = null;
  }
}
