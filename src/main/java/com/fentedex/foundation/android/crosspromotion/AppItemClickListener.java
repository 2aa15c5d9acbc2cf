/*
 * Handles a tap on one app in the grid. If the app is already installed it is launched; otherwise
 * its Google Play page is opened, tagged with the adapter's source when one is set.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.fentedex.foundation.android.market.GooglePlayAppStore.GooglePlayLink;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener for GridView items in {@link AppGridAdapter}
 */
class AppItemClickListener implements View.OnClickListener {
  final AppGridAdapter adapter;
  final int position;

  AppItemClickListener(AppGridAdapter appGridAdapter, int position) {
    this.adapter = appGridAdapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    String packageId = adapter.apps.get(position).getPackageName();
    // Apps without a package name do nothing when tapped.
    if (TextUtils.isEmpty(packageId)) {
      return;
    }
    if (DeviceUtils.isPackageInstalled(adapter.context, packageId)) {
      IntentUtils.launchApp(adapter.context, packageId);
    } else {
      List<Pair<String, String>> rtParams = new ArrayList<Pair<String, String>>();
      // utm_source is added only for a non-empty source, so a null or empty source gives a Play
      // link with no extra parameters.
      if (!TextUtils.isEmpty(adapter.source)) {
        rtParams.add(new Pair<String, String>("utm_source", adapter.source));
      }
      IntentUtils.startIntent(adapter.context, new GooglePlayLink(adapter.context, packageId,
          rtParams));
    }
  }
}
