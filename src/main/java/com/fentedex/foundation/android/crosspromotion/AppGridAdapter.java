/*
 * Feeds a grid with one item view per promoted app in the list it is given, and keeps the context
 * and tracking source string that AppItemClickListener reads later. getView inflates an item only
 * when no recycled view is passed in, caches its child views in an AppViewHolder stored as the
 * view's tag, then binds the app at that position and attaches a click listener for it.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.foundation.android.resources.LayoutIds;
import com.fentedex.foundation.android.resources.ViewIds;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {
  final Context context;
  final List<PromotedApp> apps;
  final String source;

  public AppGridAdapter(Context context, List<PromotedApp> apps, String source) {
    this.context = context;
    this.apps = apps;
    this.source = source;
  }

  @Override
  public int getCount() {
    return apps.size();
  }

  @Override
  public Object getItem(int position) {
    return apps.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are stable only while the list is not changed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v;
    AppViewHolder h;

    // A null convertView means no recycled item is available, so a new one is inflated and its
    // holder built once.
    if (convertView == null) {
      v = LayoutInflater.from(context).inflate(LayoutIds.item_app, parent, false);
      ImageView appIcon = (ImageView) v.findViewById(ViewIds.appIcon);
      TextView appTitle = (TextView) v.findViewById(ViewIds.appTitle);
      TextView appDeveloper = (TextView) v.findViewById(ViewIds.appDeveloper);
      TextView appRating = (TextView) v.findViewById(ViewIds.appRating);
      h = new AppViewHolder(this, appIcon, appTitle, appDeveloper, appRating);
      v.setTag(h);
    } else {
      v = convertView;
      // Recycled views always come from this adapter, so their tag is the holder set when they
      // were first inflated.
      h = (AppViewHolder) convertView.getTag();
    }

    h.bind(apps.get(position));
    // set up a click listener for every item.
    bindClickListener(v, position);
    return v;
  }

  private void bindClickListener(View view, int pos) {
    view.setOnClickListener(new AppItemClickListener(this, pos));
  }
}
