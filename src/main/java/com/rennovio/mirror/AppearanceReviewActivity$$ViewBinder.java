/*
 * Connects AppearanceReviewActivity's fields and click handlers to the views of its layout. bind
 * looks up each view id in source through the Finder, casts the view to the field's type and
 * stores it in the target. For clickable views it also sets a DebouncingOnClickListener that calls
 * the matching handler. unbind nulls every field that bind set. The description strings name the
 * field and method, and they appear in the error Butter Knife raises when a required view is
 * missing or has the wrong type.
 */
package com.rennovio.mirror;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class AppearanceReviewActivity$$ViewBinder<T extends com.rennovio.mirror.AppearanceReviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in a fixed order. A missing id stops the bind with an exception, and any
   * fields already set stay assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // DebouncingOnClickListener drops further clicks until it re-enables after the current event,
    // so a quick double tap calls the handler only once.
    view = finder.findRequiredView(source, R.id.preview, "field 'preview' and method 'onPreviewClick'");
    target.preview = finder.castView(view, R.id.preview, "field 'preview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final and captured, so each handler always calls the activity that was passed
        // to bind.
        target.onPreviewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.start_record, "field 'startRecordButton' and method 'onStartRecordClick'");
    target.startRecordButton = finder.castView(view, R.id.start_record, "field 'startRecordButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartRecordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.preview_image, "field 'previewImage' and method 'onPreviewImageClick'");
    target.previewImage = finder.castView(view, R.id.preview_image, "field 'previewImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPreviewImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.howto, "field 'howToImage' and method 'onHowToClick'");
    target.howToImage = finder.castView(view, R.id.howto, "field 'howToImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHowToClick();
      }
    });
    // backgroundView is typed as a plain View, so it needs no cast and gets no listener.
    target.backgroundView = finder.findRequiredView(source, R.id.background, "field 'backgroundView'");
    view = finder.findRequiredView(source, R.id.button_back, "field 'backButton' and method 'onBackClick'");
    target.backButton = finder.castView(view, R.id.button_back, "field 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_feedback, "field 'feedbackButton' and method 'onFeedbackClick'");
    target.feedbackButton = finder.castView(view, R.id.button_feedback, "field 'feedbackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    // buttonsContainer and seekBar get no click handler; the activity sets its own change listener
    // on seekBar in onCreate.
    target.buttonsContainer = finder.castView((View) finder.findRequiredView(source, R.id.buttons_container, "field 'buttonsContainer'"), R.id.buttons_container, "field 'buttonsContainer'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'");
  }

  /**
   * Only the field references are dropped; the click listeners stay on the views and still point
   * at the target.
   */
  @Override public void unbind(T target) {
    target.preview = null;
    target.startRecordButton = null;
    target.previewImage = null;
    target.howToImage = null;
    target.backgroundView = null;
    target.backButton = null;
    target.feedbackButton = null;
    target.buttonsContainer = null;
    target.seekBar = null;
  }
}
