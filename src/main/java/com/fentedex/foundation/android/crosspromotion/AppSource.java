/*
 * Supplies the promoted apps that CrossPromotionView places in its grid.
 */
package com.fentedex.foundation.android.crosspromotion;

import java.util.List;

public interface AppSource {
  List<PromotedApp> getApps();
}
