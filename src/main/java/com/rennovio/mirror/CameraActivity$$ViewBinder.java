/*
 * Fills the view fields of a CameraActivity from a layout source and wires click handlers to its
 * methods, then clears those fields again on unbind. bind looks up each id through the Finder and
 * casts the result to the field's type. Ids looked up as required are expected to exist, while
 * optional ids may give null. Click listeners are attached only when the looked-up view is
 * non-null, so a layout that lacks a control simply gets no handler for it.
 */
package com.rennovio.mirror;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound is T extends CameraActivity, so every concrete subclass can share this binder.
 */
public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional because some layouts have no drawer; CameraActivity null-checks drawerLayout before
    // opening or closing it.
    target.drawerLayout = finder.castView(finder.findOptionalView(source, R.id.drawer_layout, null), R.id.drawer_layout, "field 'drawerLayout'");
    // The one looked-up view serves both the field assignment and the listener registration, which
    // avoids a second lookup.
    view = finder.findOptionalView(source, R.id.upgrade_menu_item, null);
    target.upgradeMenuItem = finder.castView(view, R.id.upgrade_menu_item, "field 'upgradeMenuItem'");
    if (view != null) {
      // Each handler is debounced, so a rapid second tap does not call the activity method twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onUpgradeMenuItemClick();
        }
      });
    }
    // adFrame is required, unlike the controls around it, and CameraActivity uses it without a
    // null check in onAdReady.
    target.adFrame = finder.castView(finder.findRequiredView(source, R.id.adFrame, "field 'adFrame'"), R.id.adFrame, "field 'adFrame'");
    // Both seek bars are optional; when absent, CameraActivity skips their listener setup and
    // button-state registration.
    target.zoomSeekBar = finder.castView(finder.findOptionalView(source, R.id.zoom_bar, null), R.id.zoom_bar, "field 'zoomSeekBar'");
    target.exposureSeekBar = finder.castView(finder.findOptionalView(source, R.id.exposure_bar, null), R.id.exposure_bar, "field 'exposureSeekBar'");
    target.exposureValueIndicator = finder.castView(finder.findOptionalView(source, R.id.exposureValueIndicator, null), R.id.exposureValueIndicator, "field 'exposureValueIndicator'");
    target.zoomValueIndicator = finder.castView(finder.findOptionalView(source, R.id.zoomValueIndicator, null), R.id.zoomValueIndicator, "field 'zoomValueIndicator'");
    view = finder.findOptionalView(source, R.id.freeze_button, null);
    target.freezeImageButton = finder.castView(view, R.id.freeze_button, "field 'freezeImageButton'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFreezeClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.share_button, null);
    target.shareButton = finder.castView(view, R.id.share_button, "field 'shareButton'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onShareClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.save_button, null);
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSaveClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.info_button, null);
    target.infoButton = finder.castView(view, R.id.info_button, "field 'infoButton'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onInfoClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.gallery_button, null);
    target.galleryButton = finder.castView(view, R.id.gallery_button, "field 'galleryButton'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onGalleryClick();
        }
      });
    }
    // preview is required because the activity lifecycle methods call it unconditionally.
    target.preview = finder.castView(finder.findRequiredView(source, R.id.preview, "field 'preview'"), R.id.preview, "field 'preview'");
    target.previewPlaceholder = finder.castView(finder.findOptionalView(source, R.id.preview_placeholder, null), R.id.preview_placeholder, "field 'previewPlaceholder'");
    // content is stored as a plain View, so no cast is needed.
    target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
    // progressBar is required because runWhenReady and the capture callbacks set its visibility
    // without checking for null.
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    // The field type is View, so the optional result is assigned without a cast and may be null.
    target.flashlightNotificationMenuItem = finder.findOptionalView(source, R.id.flashlight_menu_item, null);
    target.flashlightNotificationToggle = finder.castView(finder.findOptionalView(source, R.id.flashlight_notification_toggle, null), R.id.flashlight_notification_toggle, "field 'flashlightNotificationToggle'");
    // This id and the three after it only get click handlers; the activity keeps no field for
    // them.
    view = finder.findOptionalView(source, R.id.gallery_menu_item, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onGalleryMenuItemClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.about_menu_item, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAboutMenuItemClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.hamburger_button, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDrawerClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.sw_zoom_button, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam converts the clicked view to ImageButton so onSwZoomClick can change its
          // icon; the extra arguments name the method and parameter positions for the Finder's
          // cast error.
          target.onSwZoomClick(
            finder.<android.widget.ImageButton>castParam(p0, "doClick", 0, "onSwZoomClick", 0)
          );
        }
      });
    }
  }

  /**
   * Clears exactly the eighteen fields that bind assigns, but leaves the click listeners on the
   * views.
   */
  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.upgradeMenuItem = null;
    target.adFrame = null;
    target.zoomSeekBar = null;
    target.exposureSeekBar = null;
    target.exposureValueIndicator = null;
    target.zoomValueIndicator = null;
    target.freezeImageButton = null;
    target.shareButton = null;
    target.saveButton = null;
    target.infoButton = null;
    target.galleryButton = null;
    target.preview = null;
    target.previewPlaceholder = null;
    target.content = null;
    target.progressBar = null;
    target.flashlightNotificationMenuItem = null;
    target.flashlightNotificationToggle = null;
  }
}
