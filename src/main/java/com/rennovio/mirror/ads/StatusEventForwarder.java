/*
 * Forwards interstitial status updates to the app event bus as InterstitialStatusEvent objects.
 * Only received and failed statuses are forwarded.
 */
package com.rennovio.mirror.ads;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.core.InterstitialStatusEvent;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.AdStatusType;
import com.fentedex.foundation.advertising.provider.AdStatusListener;

final class StatusEventForwarder implements AdStatusListener {

	@Override
	public void onStatusUpdate(String adapterName, AdStatus status) {
		AdStatusType statusType = status.getType();
		// Any other status type is dropped without posting an event.
		if (statusType == AdStatusType.RECEIVED || statusType == AdStatusType.FAILED) {
			MirrorApp.getEventBus().post(new InterstitialStatusEvent(adapterName, status));
		}
	}

}
