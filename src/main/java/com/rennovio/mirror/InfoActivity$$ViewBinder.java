/*
 * Binds InfoActivity's main_layout container to its mainLayout field, requiring the view to exist,
 * and clears the field on unbind so the activity no longer holds the view.
 */
package com.rennovio.mirror;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class InfoActivity$$ViewBinder<T extends com.rennovio.mirror.InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  @Override public void unbind(T target) {
    target.mainLayout = null;
  }
}
