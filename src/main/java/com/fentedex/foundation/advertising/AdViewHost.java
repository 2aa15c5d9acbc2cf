/*
 * Adds to AdController the switching to a given ads view and restoring it.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.layout.View2;

public interface AdViewHost extends AdController {

   void switchAdsView(View2 adsView);

   void restoreAdsView();

}
