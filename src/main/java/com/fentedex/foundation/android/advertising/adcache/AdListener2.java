/*
 * Marker type for banner ad requests, adding nothing to AdRequest2.
 */
package com.fentedex.foundation.android.advertising.adcache;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;

public interface AdListener2 extends AdRequest2 {

}
