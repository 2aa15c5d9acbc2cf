/*
 * Gives the promoted apps from a fixed list, leaving out the entry whose package name matches the
 * running app, so an app never promotes itself.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppListProvider implements AppSource {
  private Context context;
  private List<PromotedApp> apps;

  public AppListProvider(Context context, List<PromotedApp> apps) {
    this.context = context;
    this.apps = apps;
  }

  @Override
  public List<PromotedApp> getApps() {
    return getOtherApps();
  }

  private List<PromotedApp> getOtherApps() {
    String exclude = context.getPackageName();
    // The list is copied first, so removing entries never changes the caller's list; removal goes
    // through the iterator so the loop can keep going.
    List<PromotedApp> otherApps = new ArrayList<PromotedApp>(apps);
    Iterator<PromotedApp> iter = otherApps.iterator();
    while (iter.hasNext()) {
      if (iter.next().getPackageName().equals(exclude)) {
        iter.remove();
      }
    }
    return otherApps;
  }
}
