/*
 * Banner listener callbacks; CachedBannerAdRequest casts its listener to this type to report
 * clicks.
 */
package com.fentedex.foundation.android.advertising.adcache;

import android.view.View;

import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;

public interface BannerListener extends AdRequestListener {
	void onReceivedAd(View adView);
	void onAdClicked();
}
