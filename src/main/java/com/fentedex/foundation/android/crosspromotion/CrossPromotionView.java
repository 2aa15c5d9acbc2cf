/*
 * Builds the cross-promotion panel: it inflates the layout into itself, wires the share, more-apps
 * and logo buttons, and fills the grid with the apps from the given AppSource. The logger passed
 * in is kept so the button listeners can record events.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.android.resources.LayoutIds;
import com.fentedex.foundation.android.resources.ViewIds;

import java.util.List;

/**
 * A configurable view for promoting other apps.
 */
public class CrossPromotionView extends FrameLayout {
  final UsageLogger tracker;

  public CrossPromotionView(UsageLogger logger, Context context, AppSource appSource,
                            String developerUrl, String source) {
    super(context);
    this.tracker = logger;
    // The logger must be set before populate, because the listeners made there read it.
    populate(appSource, developerUrl, source);
  }

  /**
   * The String parameter named appSource is the tracking source handed to AppGridAdapter, not the
   * AppSource.
   */
  private void populate(AppSource source, String developerUrl, String appSource) {
    // Inflating with attachToRoot set to true adds the layout's views to this FrameLayout, which
    // lets the findViewById calls below find them.
    LayoutInflater.from(getContext()).inflate(LayoutIds.cross_promotion_layout, this, true);
    findViewById(ViewIds.share_app_button).setOnClickListener(new ShareClickListener(this));
    MoreAppsClickListener moreAppsClickListener = new MoreAppsClickListener(this, developerUrl);
    findViewById(ViewIds.more_apps_button).setOnClickListener(moreAppsClickListener);
    // The logo shares the more-apps listener, so both open the same developer URL and log the same
    // event.
    findViewById(ViewIds.logo).setOnClickListener(moreAppsClickListener);
    List<PromotedApp> otherApps = source.getApps();
    ExpandableGridView gridView = (ExpandableGridView) findViewById(ViewIds.apps_grid);
    gridView.setAdapter(new AppGridAdapter(getContext(), otherApps, appSource));
    // Expanded mode makes the grid as tall as all its items.
    gridView.setExpanded(true);
  }
}
