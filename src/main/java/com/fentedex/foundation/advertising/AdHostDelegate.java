package com.fentedex.foundation.advertising;

import com.fentedex.foundation.layout.View2;

/**
 * Forwards actions to another delegate.
 * 
 */
public class AdHostDelegate implements AdHostAware, AdViewHost {
	/**
	 * Target of every forwarded call. It may be null, and then each call does nothing.
	 */
	private AdViewHost adHost;
	/**
	 * The wanted state is kept even with no host set, so a host set later picks it up. It starts
	 * false, so a new host is paused until resumeAds() runs.
	 */
	private boolean isRunning;

	/**
	 * Sets the {@link AdViewHost} to forward actions to. If the {@link AdHostDelegate} is currently running and the provided {@code adHost}
	 * is not {@code null}, the provided {@code adHost} will be set to run as well.
	 */
	@Override
	public void setAdHost(AdViewHost adHost) {
		// Pauses the outgoing host so it stops running once it is detached. Passing the same host
		// again pauses it, then resumes it if running.
		if (this.adHost != null) {
			this.adHost.pauseAds();
		}
		this.adHost = adHost;
		synchronizeAdHost();
	}

	@Override
	public void pauseAds() {
		isRunning = false;
		synchronizeAdHost();
	}

	@Override
	public void resumeAds() {
		isRunning = true;
		synchronizeAdHost();
	}

	@Override
	public void destroyAds() {
		// Leaves adHost and isRunning unchanged.
		if (adHost != null) {
			adHost.destroyAds();
		}
	}

	@Override
	public void restoreAdsView() {
		if (adHost != null) {
			adHost.restoreAdsView();
		}
	}

	@Override
	public void switchAdsView(View2 strategy) {
		if (adHost != null) {
			adHost.switchAdsView(strategy);
		}
	}

	/** Synchronizes this {@link AdHostDelegate}'s state with its current {@link AdViewHost}. */
	private void synchronizeAdHost() {
		if (adHost != null) {
			if (isRunning) {
				adHost.resumeAds();
			}
			else {
				adHost.pauseAds();
			}
		}
	}

	/** Determines whether this {@link AdHostDelegate} currently has the given {@link AdViewHost} set as its delegate. */
	public boolean containsSameAdHost(AdViewHost adHost) {
		// Compares references, not equals(). Passing null matches when no host is set.
		return adHost == this.adHost;
	}
}
