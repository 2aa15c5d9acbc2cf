/*
 * Base AdRequest2 whose lifecycle methods do nothing and whose search modifier is AdHelper.EMPTY,
 * which is null. AdHelper.loadAd treats a newly created request of this type as no fill instead of
 * caching it.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;

public abstract class AbstractAdRequest<TAdRequestListener extends AdRequestListener, TAdUnitListener extends AdListener2>
		implements AdRequest2 {

	@Override
	public void destroy() {
	}

	@Override
	public void handleReceivedAd(AdRequestListener listener) {
	}

	@Override
	public void start() {
	}

	@Override
	public void addListener(AdListener2 listener) {
	}

	@Override
	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}
}
