/*
 * Holds the four child views of one grid item so they are looked up only once. bind fills them
 * from a PromotedApp, loading the icon from its URL through Picasso.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * View holder for {@link AppGridAdapter}.
 */
public class AppViewHolder {
  final AppGridAdapter adapter;
  private ImageView icon;
  private TextView title;
  private TextView developer;
  private TextView rating;

  public AppViewHolder(AppGridAdapter adapter, ImageView icon, TextView title, TextView developer,
                       TextView rating) {
    this.adapter = adapter;
    this.icon = icon;
    this.title = title;
    this.developer = developer;
    this.rating = rating;
  }

  public void bind(PromotedApp app) {
    Picasso.with(adapter.context)
      .load(app.getIconUrl())
      .into(icon);
    title.setText(app.getTitle());
    // The developer line is always hidden, whatever the app holds.
    developer.setVisibility(View.GONE);
    // The rating is shown with a star appended, so a rating of 4.5 shows as 4.5★.
    rating.setText(String.format("%s\u2605", app.getRating()));
  }
}
