/*
 * Callback interface notified with each new AdStatus.
 */
package com.fentedex.foundation.advertising.mediation;

public interface StatusListener {
	void onStatusUpdate(AdStatus status);
}
