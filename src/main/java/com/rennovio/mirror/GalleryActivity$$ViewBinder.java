/*
 * Binds GalleryActivity's ad frame and floating back button from a view source. The back button's
 * click goes to onFloatingBackButtonClick through a debouncing listener, and unbind clears both
 * fields.
 */
package com.rennovio.mirror;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GalleryActivity$$ViewBinder<T extends com.rennovio.mirror.GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised when the view is
    // absent.
    view = finder.findRequiredView(source, R.id.adFrame, "field 'adFrame'");
    target.adFrame = finder.castView(view, R.id.adFrame, "field 'adFrame'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'floatingBackButton' and method 'onFloatingBackButtonClick'");
    target.floatingBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFloatingBackButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.adFrame = null;
    target.floatingBackButton = null;
  }
}
